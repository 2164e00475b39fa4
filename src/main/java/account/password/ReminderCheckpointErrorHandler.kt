/*
 * Error callback for a reminder checkpoint submission: it resets the presenter, picks a message,
 * and emits NavigateWithCallback with a retry lambda.
 */
package account.password

import account.password.EnterPasswordViewModel.NavigationEffect
import be.undo.app.R
import domain.AppError

internal class ReminderCheckpointErrorHandler(
    private val presenter: EnterPasswordViewModel,
    private val reminderKey: String,
    private val reminderText: String,
    private val registrationDate: Long
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        presenter.resetState()
        val message = if (error is AppError.ApiError) {
            presenter.mapErrorToMessage(error)
        } else {
            presenter.getStrings().getString(R.string.home_reminder_error_text)
        }
        presenter.emitViewEffect(NavigationEffect.NavigateWithCallback(message,
            {
                // The retry resubmits the checkpoint with the captured registration date, key and
                // text, so it repeats exactly the failed submission.
                presenter.submitCheckpoint(registrationDate, reminderKey, reminderText)
            }))
    }
}
