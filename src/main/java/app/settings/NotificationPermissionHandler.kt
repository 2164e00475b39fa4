/*
 * A true value sends NotificationsToggled(false); a false value asks for the POST_NOTIFICATIONS
 * permission through the fragment's launcher.
 */
package app.settings

import android.Manifest

class NotificationPermissionHandler(
    private val fragment: SettingsFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            fragment.viewModel.handleViewEvent(
                SettingsViewModel.SettingsEvent.NotificationsToggled(false)
            )
        } else {
            fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
