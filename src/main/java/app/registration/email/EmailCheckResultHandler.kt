/*
 * Maps the boolean result of the email check to a view effect: true opens the choice dialog, and
 * false shows a generic error whose retry checks the same email again.
 */
package app.registration.email

import app.registration.email.EnterEmailViewModel.EnterEmailViewEffect
import be.undo.app.R

class EmailCheckResultHandler(
    private val viewModel: EnterEmailViewModel,
    private val email: String
) : (Boolean) -> Unit {

    override fun invoke(isAuth: Boolean) {
        // Resets the view model state before emitting, whichever branch runs.
        viewModel.resetState()
        val viewEffect = when {
            isAuth -> EnterEmailViewEffect.ShowChoiceDialog
            else -> {
                EnterEmailViewEffect.ShowError(
                    message = viewModel.strings.getString2(R.string.default_error_text),
                    retryFunction = RetryFromSubmitError(viewModel, email)
                )
            }
        }
        viewModel.emitViewEffect(viewEffect)
    }

}
