/*
 * Maps each on-screen keyboard key to a view model event. Digit keys send DigitPressed with their
 * numeric value and the fragment's passcodeMode. That mode is read on each press, so a mode change
 * between presses applies to the next digit. Backspace and forgot-PIN send their own events, while
 * the biometry key skips the view model and asks the fragment to show its prompt.
 */
package app.passcode

import app.passcode.PasscodeViewModel.UiEvent
import app.keyboard.KeyboardKey

internal class KeypadPressLambda(
    private val fragment: PasscodeFragment,
) : Function1<KeyboardKey, Unit> {
    override fun invoke(item: KeyboardKey) {
        // Keys not listed fall to the else branch and do nothing, so a key added to KeyboardKey
        // has no effect until it gets a branch here.
        when (item) {
            // Each digit literal must match its key, for example SEVEN sends 7; a wrong literal
            // would silently enter a different digit.
            KeyboardKey.ZERO -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(0, fragment.passcodeMode),
            )
            KeyboardKey.ONE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(1, fragment.passcodeMode),
            )
            KeyboardKey.TWO -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(2, fragment.passcodeMode),
            )
            KeyboardKey.THREE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(3, fragment.passcodeMode),
            )
            KeyboardKey.FOUR -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(4, fragment.passcodeMode),
            )
            KeyboardKey.FIVE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(5, fragment.passcodeMode),
            )
            KeyboardKey.SIX -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(6, fragment.passcodeMode),
            )
            KeyboardKey.SEVEN -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(7, fragment.passcodeMode),
            )
            KeyboardKey.EIGHT -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(8, fragment.passcodeMode),
            )
            KeyboardKey.NINE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(9, fragment.passcodeMode),
            )
            KeyboardKey.BACKSPACE -> fragment.viewModel.uiEvent(
                UiEvent.BackspaceKeyPressed,
            )
            KeyboardKey.FORGOT_PIN -> fragment.viewModel.uiEvent(
                UiEvent.ForgotPasscodePressed,
            )
            // Biometry is the only key handled by the fragment itself and not sent through
            // uiEvent.
            KeyboardKey.BIOMETRY -> fragment.showBiometricPrompt()
            else -> Unit
        }
    }
}
