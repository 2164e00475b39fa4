/*
 * Turns a failed secondary-user check into an error dialog. It clears the view state, picks a
 * message, and emits ShowErrorEffect, whose retry reruns init.
 */
package more

import be.undo.app.R
import domain.AppError

class ErrorHandler(private val viewModel: MoreViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        val message = when (error) {
            is AppError.ApiError -> {
                // API errors are logged first and get the reminder error text, and any other error
                // gets the default text.
                viewModel.getStrings().apply { viewModel.logError(error) }
                    .getString(R.string.home_reminder_error_text)
            }

            else -> {
                viewModel.getStrings().getString(R.string.default_error_text)
            }
        }
        viewModel.emitViewEffect(
            ShowErrorEffect(
                message = message,
                onRetry = InitViewModelAction(viewModel)
            )
        )
    }
}
