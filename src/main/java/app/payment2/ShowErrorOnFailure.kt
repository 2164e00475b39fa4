/*
 * Shows a generic error when loading the customer fails, without using the error's content. Its
 * retry, OrderLauncher, repeats the load with the same orderInfo, so the load can be retried again
 * each time it fails.
 */
package app.payment2

import domain.AppError
import be.undo.app.R
import order.model.OrderInfo

class ShowErrorOnFailure(
    private val viewModel: PaymentViewModel,
    private val orderInfo: OrderInfo?
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.emitViewEffect(
            PaymentViewModel.ViewEffect.ShowError(
                message = viewModel.getStrings().getString(R.string.home_reminder_error_text),
                retryFunction = OrderLauncher(viewModel, orderInfo)
            )
        )
    }
}
