/*
 * Turns an AppError into an error dialog that cannot be dismissed; its action calls cancelOrder
 * again.
 */
package app.order.screen

import be.undo.app.R
import domain.AppError

class PaymentCancelErrorHandler(
    private val viewModel: FinalOrderSummaryViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as AppError
        viewModel.resetState()
        // API errors get their own message from the view model; any other error shows the generic
        // reminder error text.
        val errorMessage = when (error) {
            is AppError.ApiError -> viewModel.getErrorMessage(error)
            else -> viewModel.getStrings().getString(R.string.home_reminder_error_text)
        }
        viewModel.emitViewEffect(
            ShowErrorDialog(
                message = errorMessage,
                cancelable = false,
                onAction = { viewModel.cancelOrder() }
            )
        )
    }
}
