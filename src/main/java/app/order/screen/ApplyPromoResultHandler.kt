/*
 * Acts on a successful agreements result. It clears the busy state, then starts checkout with the
 * returned client secret. When no secret came back, it shows an error dialog whose action retries
 * placing the order.
 */
package app.order.screen

import app.usecases.customer.AcceptCustomerAgreementsResult
import be.undo.app.R
import kotlin.jvm.internal.Lambda
import order.model.OrderInfo

class ApplyPromoResultHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>,
    private val isFirstAttempt: Boolean,
    private val isPrepayment: Boolean,
    private val isGuest: Boolean
) : Lambda<Unit>(1), (AcceptCustomerAgreementsResult) -> Unit {
    override fun invoke(result: AcceptCustomerAgreementsResult) {
        viewModel.resetState()
        // A null secret means checkout cannot begin, and the dialog is not cancelable, so the
        // user's only way on is the retry action.
        if (result.clientSecret == null) {
            viewModel.emitViewEffect(
                ShowErrorDialog(
                    message = viewModel.strings[R.string.home_reminder_error_text],
                    cancelable = false,
                    onAction = PlaceOrderRetryAction(viewModel, isFirstAttempt, isPrepayment, isGuest)
                )
            )
        } else {
            viewModel.startCheckout(result.clientSecret, orders)
        }
    }
}
