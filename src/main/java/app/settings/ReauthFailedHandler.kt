/*
 * Acts only when re-authentication failed: it shows a dialog with the reminder error text, and its
 * callback calls updateNotifications with the stored state. A true value does nothing.
 */
package app.settings

import be.undo.app.R

class ReauthFailedHandler(
    private val viewModel: SettingsViewModel,
    private val currentState: Boolean
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val authenticated = value as Boolean
        if (!authenticated) {
            viewModel.emitViewEffect(
                SettingsViewModel.SettingsEffect.ShowConfirmationDialog(
                    message = viewModel.getStrings().getString(R.string.home_reminder_error_text),
                    callback = { viewModel.updateNotifications(currentState) }
                )
            )
        }
    }
}
