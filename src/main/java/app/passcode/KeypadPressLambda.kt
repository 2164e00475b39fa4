package app.passcode

import app.keyboard.KeyboardKey

/**
 * Maps each keypad key to a view model event and ignores any key not listed.
 */
internal class KeypadPressLambda(
    private val fragment: PasscodeFragment,
) : Function1<KeyboardKey, Unit> {
    /**
     * Each digit event reads the fragment's current passcode mode at press time, so a mode change
     * between presses applies straight away to the next digit.
     */
    override fun invoke(item: KeyboardKey) {
        when (item) {
            KeyboardKey.ZERO -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(0, fragment.getPasscodeMode()),
            )
            KeyboardKey.ONE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(1, fragment.getPasscodeMode()),
            )
            KeyboardKey.TWO -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(2, fragment.getPasscodeMode()),
            )
            KeyboardKey.THREE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(3, fragment.getPasscodeMode()),
            )
            KeyboardKey.FOUR -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(4, fragment.getPasscodeMode()),
            )
            KeyboardKey.FIVE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(5, fragment.getPasscodeMode()),
            )
            KeyboardKey.SIX -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(6, fragment.getPasscodeMode()),
            )
            KeyboardKey.SEVEN -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(7, fragment.getPasscodeMode()),
            )
            KeyboardKey.EIGHT -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(8, fragment.getPasscodeMode()),
            )
            KeyboardKey.NINE -> fragment.viewModel.uiEvent(
                UiEvent.DigitPressed(9, fragment.getPasscodeMode()),
            )
            KeyboardKey.BACKSPACE -> fragment.viewModel.uiEvent(
                UiEvent.BackspaceKeyPressed,
            )
            KeyboardKey.FORGOT_PIN -> fragment.viewModel.uiEvent(
                UiEvent.ForgotPasscodePressed,
            )
            // The biometric prompt is shown by the fragment directly and never goes through the
            // view model.
            KeyboardKey.BIOMETRY -> fragment.showBiometricPrompt()
            else -> Unit
        }
    }
}
