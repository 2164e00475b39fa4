/*
 * Handles a bottom-sheet answer. YES sends StartSetupNotificationPermissionInSettings to the view
 * model and then opens the system app-details screen. NO calls selectFirst on tNotification, and
 * OK does nothing.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

class AppSettingsIntentHandler(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                settingsFragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.StartSetupNotificationPermissionInSettings)
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // ACTION_APPLICATION_DETAILS_SETTINGS finds the app to show from a package: URI,
                // built here from this app's own package name.
                val uri = Uri.parse("package:${settingsFragment.requireContext().packageName}")
                intent.data = uri
                settingsFragment.startActivity(intent)
            }
            BottomSheetResult.Choice.NO -> {
                settingsFragment.binding.tNotification.selectFirst()
            }
            BottomSheetResult.Choice.OK -> Unit
        }
    }
}
