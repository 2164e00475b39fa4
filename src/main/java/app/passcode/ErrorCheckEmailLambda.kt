/*
 * Turns an email-check failure into a confirm dialog whose action runs the check again through
 * CheckEmailFunctionRef.
 */
package app.passcode

import app.passcode.PasscodeViewModel.NavigationAction
import domain.AppError
import be.undo.app.R

internal class ErrorCheckEmailLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        // API errors are logged and get the reminder error text; every other error gets the
        // default error text.
        val safeId = when (error) {
            is AppError.ApiError -> {
                viewModel.logError(error)
                R.string.home_reminder_error_text
            }
            else -> R.string.default_error_text
        }

        // The resource id is resolved to text before it is placed in the dialog effect.
        val errorText = viewModel.getStrings().get(safeId)

        viewModel.uiEffect(
            NavigationAction.ConfirmAction(errorText, CheckEmailFunctionRef(viewModel)),
        )
    }
}
