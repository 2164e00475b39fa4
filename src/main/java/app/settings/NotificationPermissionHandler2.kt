/*
 * Handles the answer to a notification-permission prompt. YES asks for POST_NOTIFICATIONS through
 * the fragment's permissionLauncher, NO calls selectFirst on tNotification, and OK does nothing.
 */
package app.settings

import android.Manifest
import android.os.Build
import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

class NotificationPermissionHandler2(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                // POST_NOTIFICATIONS exists as a runtime permission only from API 33 (TIRAMISU),
                // so on older versions YES does nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    settingsFragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            BottomSheetResult.Choice.NO -> {
                settingsFragment.binding.tNotification.selectFirst()
            }
            BottomSheetResult.Choice.OK -> Unit
        }
    }
}
