/*
 * Handles a bottom-sheet answer for the tPasscode switch. YES routes to the passcode screen with
 * DISABLE_FROM_SETTINGS as its source, NO toggles the switch back, and OK does nothing.
 */
package app.settings

import app.types.ActivationSource
import com.ralrolix.undo.core.models.results.BottomSheetResult
import navigation.dialogs.ApiCallWithDefaults

class DisableFromSettingsHandler(private val settingsFragment: SettingsFragment) : Function2<ApiCallWithDefaults, BottomSheetResult.Choice, Unit> {
    override fun invoke(p1: ApiCallWithDefaults, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> {
                // On YES the switch keeps its new state while the passcode screen takes over.
                settingsFragment.router.navigateTo(settingsFragment.screenList.passcodeScreen(ActivationSource.DISABLE_FROM_SETTINGS))
            }
            BottomSheetResult.Choice.NO -> {
                // Declined: flip the switch back
                settingsFragment.binding.tPasscode.toggle()
            }
            BottomSheetResult.Choice.OK -> Unit
        }
    }
}
