/*
 * Turns a failed request in ConfirmEmailViewModel into an error dialog whose retry calls
 * resendMail. It clears the loading state first. An ApiError of kind Message shows the server's
 * message, any other ApiError is logged and uses home_reminder_error_text, and all other errors
 * use default_error_text.
 */
package app.order.confirm

import be.undo.app.R
import domain.AppError
import app.core.ErrorKind

internal class ErrorHandler(private val viewModel: ConfirmEmailViewModel) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.resetState()

        val errorMessage = if (error is AppError.ApiError) {
            error.kind.let { kind ->
                if (kind is ErrorKind.Message) return@let kind.message
                val strings = viewModel.getStrings()
                viewModel.logError(error)
                strings.getStringSafe(R.string.home_reminder_error_text)
            }
        } else {
            viewModel.getStrings().getStringSafe(R.string.default_error_text)
        }

        viewModel.emitViewEffect(ConfirmEmailViewModel.ViewEffect.ShowError(errorMessage) {
            viewModel.resendMail()
        })
    }
}
