/*
 * Turns a failed email submission into a screen effect after resetting the view model's state. An
 * API error whose kind is InvalidPhone becomes PhoneError. Other API errors show the custom
 * message if the error has one, or otherwise log the error and show a generic reminder text. Both
 * of those retry with SubmitEmailAction. Any non-API error shows the default error text and
 * retries with SubmitEmailRetry.
 */
package app.order.confirm

import be.undo.app.R
import domain.AppError
import app.core.ErrorKind

class ErrorResultHandler(
    private val viewModel: ChangeEmailViewModel,
    private val email: String,
) : Function1<AppError, Unit> {
    override operator fun invoke(error: AppError) {
        viewModel.resetState()
        val effect = if (error is AppError.ApiError) {
            val errorKind = error.kind
            if (errorKind is ErrorKind.InvalidPhone) {
                ChangeEmailViewModel.ScreenEffect.PhoneError
            } else {
                ChangeEmailViewModel.ScreenEffect.ShowError(
                    when (errorKind) {
                        is ErrorKind.Custom -> errorKind.message
                        else -> {
                            val stringProvider = viewModel.strings
                            // Only API errors without a custom message are logged; custom-message
                            // and non-API errors are shown without logging here.
                            viewModel.logError(error)
                            stringProvider.getString(R.string.home_reminder_error_text)
                        }
                    },
                    SubmitEmailAction(viewModel, email)
                )
            }
        } else {
            ChangeEmailViewModel.ScreenEffect.ShowError(
                viewModel.strings.getString(R.string.default_error_text),
                SubmitEmailRetry(viewModel, email)
            )
        }
        viewModel.emitViewEffect(effect)
    }
}
