/*
 * Turns a failed load into a non-cancelable error dialog whose action calls submitOrder again with
 * the same orderId, which may be null.
 */
package app.order.screen

import domain.AppError
import be.undo.app.R

class LoadErrorHandler (
    private val viewModel: FinalOrderSummaryViewModel,
    private val orderId: String?,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        // API errors use getErrorMessage, and any other error uses a fixed string resource.
        val errorMessage = when (error) {
            is AppError.ApiError -> viewModel.getErrorMessage(error)
            else -> viewModel.strings.getString(R.string.home_reminder_error_text)
        }
        viewModel.emitViewEffect(
            ShowErrorDialog(
                message = errorMessage,
                cancelable = false,
                onAction = { viewModel.submitOrder(orderId) },
            ),
        )
    }
}
