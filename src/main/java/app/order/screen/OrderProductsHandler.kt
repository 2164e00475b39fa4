/*
 * Reads a status result as a list of order products and decides whether polling ends and which
 * effect is shown. A pending payment leaves everything as it is. Every other outcome resets state,
 * stops polling and clears isPollingEnabled, and then may emit a declined or confirmed effect.
 */
package app.order.screen

import app.mapping.hasFailedPayment
import app.mapping.hasPendingPayment
import app.mapping.hasUnpaidProducts
import com.ralrolix.undo.core.models.responses.LoginResponse.OrderProduct

class OrderProductsHandler(
    private val viewModel: FinalOrderSummaryViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        run {
            (value as List<OrderProduct>).apply {
                // This check comes first, so a list that has both a pending and a failed payment
                // keeps polling.
                if (hasPendingPayment(this)) return@apply
                if (hasFailedPayment(this)) {
                    viewModel.apply {
                        resetState()
                        stopStatusPolling()
                        isPollingEnabled = false
                        viewModel.emitViewEffect(PaymentDeclinedEvent)
                    }
                } else {
                    // Reached only when no payment is pending or failed; here remaining unpaid
                    // products lead to GoToOrderIsConfirmed with the view model's order.
                    if (hasUnpaidProducts(this)) {
                        viewModel.apply {
                            resetState()
                            stopStatusPolling()
                            isPollingEnabled = false
                            viewModel.emitViewEffect(GoToOrderIsConfirmed(viewModel.order))
                        }
                    } else viewModel.apply {
                        resetState()
                        stopStatusPolling()
                        isPollingEnabled = false
                    }
                }
            }
        }
    }
}
