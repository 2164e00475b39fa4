/*
 * Finishes placing the order. It hands the id result to a failure handler and a success handler.
 * Then, whatever that outcome was, it empties the cart, clears the busy state and emits one
 * navigation effect.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import domain.Result
import order.model.OrderInfo
import domain.AppError

class OrderPlacedHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val transactionId: String?,
    private val orders: List<OrderInfo>
) : Lambda<Unit>(1), (Result<AppError, List<String>>) -> Unit {
    override fun invoke(result: Result<AppError, List<String>>) {
        result.handle(
            failure = OrderIdFailureHandler(viewModel, orders),
            success = OrderIdResponseHandler(viewModel, orders)
        )

        viewModel.cart.clear()
        viewModel.resetState()
        viewModel.emitViewEffect(
            when {
                transactionId != null -> GoToPayPrepaymentWebView(
                    transactionId,
                    viewModel.order
                )
                !viewModel.isEmailVerified -> GoToEmailConfirmation(viewModel.order)
                else -> GoToOrderIsPlaced(viewModel.order, orders)
            }
        )
    }
}
