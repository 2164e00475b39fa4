/*
 * Resets state and shows an error dialog for an AppError, choosing the message the same way as the
 * payment-cancel handler.
 */
package app.order.screen

import be.undo.app.R
import domain.AppError

class PrepaymentErrorHandler(
    private val viewModel: FinalOrderSummaryViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as AppError
        viewModel.resetState()
        val errorMessage = when (error) {
            is AppError.ApiError -> viewModel.getErrorMessage(error)
            else -> viewModel.getStrings().getString(R.string.home_reminder_error_text)
        }
        // Unlike the cancel flow, this dialog can be dismissed, and its action runs
        // PendingStatusCheckFunction.
        viewModel.emitViewEffect(
            ShowErrorDialog(
                errorMessage,
                true,
                PendingStatusCheckFunction(viewModel),
            )
        )
    }
}
