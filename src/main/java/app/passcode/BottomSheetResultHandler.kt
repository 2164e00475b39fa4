/*
 * Maps the user's answer in a bottom sheet to fragment actions: YES opens the biometric prompt, NO
 * reports a biometric choice of true, OK shows the default error text as a toast, and any other
 * choice is ignored.
 */
package app.passcode

import navigation.dialogs.ApiCallWithDefaults as BaseBottomSheet
import be.undo.app.R
import com.ralrolix.undo.core.models.results.BottomSheetResult

class BottomSheetResultHandler(
    private val fragment: PasscodeFragment,
) : (BaseBottomSheet, BottomSheetResult.Choice) -> Unit {
    override fun invoke(bottomSheet: BaseBottomSheet, choice: BottomSheetResult.Choice) {
        when (choice) {
            BottomSheetResult.Choice.YES -> fragment.showBiometricPrompt()
            BottomSheetResult.Choice.NO -> fragment.sendBiometricChoice(true)
            BottomSheetResult.Choice.OK -> fragment.showToast(fragment.stringProvider.getString(R.string.default_error_text))
            else -> Unit
        }
    }
}
