/*
 * Handles a logout confirmation sheet, where only YES acts, by sending LogoutConfirmed to the view
 * model.
 */
package app.settings

import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

class ViewModelEventHandler(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                // The handler only reports the choice, and any logout work is left to
                // handleViewEvent.
                settingsFragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.LogoutConfirmed)
            }
            // Declining leaves everything as it was.
            BottomSheetResult.Choice.NO, BottomSheetResult.Choice.OK -> Unit
        }
    }
}
