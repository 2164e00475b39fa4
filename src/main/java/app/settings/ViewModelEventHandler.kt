package app.settings

import app.network.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult
import kotlin.jvm.functions.Function2

/**
 * Callback for a logout confirmation sheet; the first argument is ignored.
 */
class ViewModelEventHandler(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                settingsFragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.LogoutConfirmed)
            }
            // Declining toggles the passcode switch rather than any logout control, so a caller
            // must have changed that switch.
            BottomSheetResult.Choice.NO -> {
                // Declined: flip the switch back
                settingsFragment.binding.passcodeSwitch.toggle()
            }
        }
    }
}
