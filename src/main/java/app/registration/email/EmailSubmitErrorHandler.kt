/*
 * Maps a failed email check to a view effect, choosing by error type and then by error kind; each
 * error dialog's retry runs the check again for the same email.
 */
package app.registration.email

import domain.AppError
import app.core.ErrorKind
import app.registration.email.EnterEmailViewModel.EnterEmailViewEffect
import be.undo.app.R

class EmailSubmitErrorHandler(
    private val viewModel: EnterEmailViewModel,
    private val email: String
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        // A network-kind API error marks the field inline instead of opening a dialog; other API
        // errors show the server's message when their kind carries one.
        val viewEffect = when (error) {
            is AppError.ApiError -> when (val kind = error.kind) {
                is ErrorKind.Network -> EnterEmailViewEffect.EmailError

                else -> EnterEmailViewEffect.ShowError(
                    message = when (kind) {
                        is ErrorKind.Message -> kind.message
                        else -> {
                            // Only API errors whose kind is neither network nor message are
                            // logged, and then they fall back to the reminder error text.
                            viewModel.logError(error)
                            viewModel.strings.getString2(R.string.home_reminder_error_text)
                        }
                    },
                    retryFunction = RetryFromEmailError(viewModel, email)
                )
            }

            else -> EnterEmailViewEffect.ShowError(
                message = viewModel.strings.getString2(R.string.default_error_text),
                retryFunction = RetryFromDefaultError(viewModel, email)
            )
        }
        viewModel.emitViewEffect(viewEffect)
    }

}
