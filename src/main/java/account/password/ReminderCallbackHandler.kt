/*
 * Handles the Boolean result of a reminder request. On failure it resets the presenter and emits
 * NavigateWithCallback, whose retry is a LoginAction built from the same reminder key and text. On
 * success it emits NavigateAfterChangingPassword and ignores the Boolean value.
 */
package account.password

import account.password.EnterPasswordViewModel.NavigationEffect
import be.undo.app.R
import domain.AppError
import domain.Result

internal class ReminderCallbackHandler(
    private val presenter: EnterPasswordViewModel,
    private val reminderKey: String,
    private val reminderText: String
) : (Result<AppError, Boolean>) -> Unit {

    override fun invoke(result: Result<AppError, Boolean>) {
        result.handle({ error ->
            presenter.resetState()
            // API errors get a message mapped from the error itself; any other error falls back to
            // the generic reminder error string.
            val message = if (error is AppError.ApiError) {
                presenter.mapErrorToMessage(error)
            } else {
                presenter.getStrings().getString(R.string.home_reminder_error_text)
            }
            presenter.emitViewEffect(NavigationEffect.NavigateWithCallback(message, LoginAction(presenter, reminderKey, reminderText)))
        }, {
            presenter.emitViewEffect(NavigationEffect.NavigateAfterChangingPassword)
        })
    }
}
