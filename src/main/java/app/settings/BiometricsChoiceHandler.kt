/*
 * Handles the answer to a biometrics prompt. YES routes to the passcode screen with
 * CREATE_FROM_SETTINGS_WITH_BIOMETRICS as its source, NO toggles tBiometrics back, and OK does
 * nothing.
 */
package app.settings

import app.types.ActivationSource
import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

class BiometricsChoiceHandler(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                settingsFragment.router.navigateTo(settingsFragment.screenList.passcodeScreen(ActivationSource.CREATE_FROM_SETTINGS_WITH_BIOMETRICS))
            }
            BottomSheetResult.Choice.NO -> {
                // Declined: flip the switch back
                settingsFragment.binding.tBiometrics.toggle()
            }
            // OK needs no action, but it is listed so the when covers every Choice value.
            BottomSheetResult.Choice.OK -> Unit
        }
    }
}
