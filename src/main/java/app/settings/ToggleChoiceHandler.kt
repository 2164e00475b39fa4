/*
 * Handles the answer to a biometrics prompt. YES sends BiometricsSwitched(false) to the view
 * model, NO toggles tBiometrics back, and OK does nothing.
 */
package app.settings

import navigation.dialogs.ApiCallWithDefaults
import com.ralrolix.undo.core.models.results.BottomSheetResult

class ToggleChoiceHandler(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                // The false value is fixed, so YES here always means switching biometrics off.
                settingsFragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.BiometricsSwitched(false))
            }
            BottomSheetResult.Choice.NO -> {
                // Declined: flip the switch back
                settingsFragment.binding.tBiometrics.toggle()
            }
            BottomSheetResult.Choice.OK -> Unit
        }
    }
}
