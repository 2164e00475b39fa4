/*
 * Callback for the result of an email check. It resets the view model's state, then emits either
 * navigation to the result screen for this email or an error whose retry resubmits the same email.
 */
package app.order.confirm

import be.undo.app.R

class EmailCheckHandler(
    private val viewModel: ChangeEmailViewModel,
    private val email: String,
) : Function1<Boolean, Unit> {
    override operator fun invoke(success: Boolean) {
        viewModel.resetState()
        viewModel.emitViewEffect(
            if (success) {
                ChangeEmailViewModel.ScreenEffect.NavigateToResult(email)
            } else {
                ChangeEmailViewModel.ScreenEffect.ShowError(
                    viewModel.strings.getString(R.string.default_error_text),
                    RetryAction(viewModel, email)
                )
            }
        )
    }
}
