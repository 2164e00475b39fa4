/*
 * Handles a failed logout by resetting view model state and logging only API errors. It then picks
 * a message for the error type and asks the user to confirm a retry, which calls logout again.
 */
package account

import be.undo.app.R
import app.passcode.PasscodeViewModel
import domain.AppError

class LogoutErrorHandler(
    private val viewModel: FinishOrderViewModel
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.resetState()
        val messageRes = when (error) {
            is AppError.ApiError -> {
                viewModel.logError(error)
                R.string.home_reminder_error_text
            }
            else -> R.string.default_error_text
        }

        viewModel.emitViewEffect(
            PasscodeViewModel.NavigationAction.ConfirmAction(
                message = viewModel.strings.getString(messageRes),
                onConfirm = LogoutAction(viewModel)
            )
        )
    }
}
