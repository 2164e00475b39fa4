/*
 * Success callback for a reminder checkpoint. True navigates with the Registration result. False
 * is handled like an error: it shows the generic reminder error text with a retry that calls
 * submitCheckpoint again with the same arguments.
 */
package account.password

import account.password.EnterPasswordViewModel.NavigationEffect
import account.password.LoginOrRegistrationResult.Registration
import be.undo.app.R

internal class ReminderCheckpointSuccessHandler(
    private val presenter: EnterPasswordViewModel,
    private val reminderKey: String,
    private val reminderText: String,
    private val registrationDate: Long
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // State is reset on both outcomes before any effect is emitted.
        presenter.resetState()
        val nextState = if (success) {
            NavigationEffect.NavigateWithResult(Registration)
        } else {
            NavigationEffect.NavigateWithCallback(presenter.getStrings().getString(R.string.home_reminder_error_text), {
                presenter.submitCheckpoint(registrationDate, reminderKey, reminderText)
            })
        }
        presenter.emitViewEffect(nextState)
    }
}
