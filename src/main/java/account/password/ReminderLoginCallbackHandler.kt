/*
 * Handles the login result after a reminder password change, resetting the presenter's state first
 * in every branch. On error, an ApiError shows the wrong-password effect, and other errors offer a
 * retry that calls changePassword again with the same arguments, including showNotification. On
 * success, a LoginResult whose isSuccess is false is also shown as a wrong password. A successful
 * one navigates either with the old password or with a Login result carrying the checkpoints data.
 */
package account.password

import account.password.EnterPasswordViewModel.ErrorEffect
import account.password.EnterPasswordViewModel.NavigationEffect
import app.login.LoginResult
import account.password.LoginOrRegistrationResult.Login
import be.undo.app.R
import domain.AppError
import domain.Result

internal class ReminderLoginCallbackHandler(
    private val presenter: EnterPasswordViewModel,
    private val reminderKey: String,
    private val reminderText: String,
    private val showNotification: Boolean,
    private val registrationDate: Long
) : (Result<AppError, LoginResult>) -> Unit {

    override fun invoke(result: Result<AppError, LoginResult>) {
        result.handle({ error ->
            presenter.resetState()
            // Unlike the other reminder handlers, an ApiError here is not turned into a message;
            // it is reported as a wrong password.
            if (error is AppError.ApiError) {
                presenter.postAction(ErrorEffect.ShowWrongPasswordError)
            } else {
                val notificationMsg = presenter.getStrings().getString(R.string.home_reminder_error_text)
                presenter.emitViewEffect(NavigationEffect.NavigateWithCallback(notificationMsg, {
                    presenter.changePassword(registrationDate, reminderKey, reminderText, showNotification)
                }))
            }
        }, {
            presenter.resetState()
            if (it.isSuccess) {
                // Example: showNotification = true emits NavigateWithOldPassword(reminderText) and
                // checkpointsData is not passed on; false emits
                // NavigateWithResult(Login(checkpointsData)).
                val nextAction = if (showNotification) {
                    NavigationEffect.NavigateWithOldPassword(reminderText)
                } else {
                    NavigationEffect.NavigateWithResult(Login(it.checkpointsData))
                }
                presenter.emitViewEffect(nextAction)
            } else {
                presenter.postAction(ErrorEffect.ShowWrongPasswordError)
            }
        })
    }
}
