/*
 * Starts the repeat-entry step for a pin. After 700 ms it keeps the entered pin as
 * confirmationPin, switches currentStep to SUBMIT, and resets pin progress and the entered text.
 * It then rebuilds uiState for the new step and posts it as StateChanged.
 */
package app.passcode

import app.passcode.PasscodeViewModel.ViewStateChange
import kotlinx.coroutines.delay

internal class SubmitPasscodeCoroutine(
    private val viewModel: PasscodeViewModel,
) {
    suspend fun run() {
        delay(700)
        // This must run before enteredPin is cleared, or the pin to compare against would be lost.
        viewModel.confirmationPin = viewModel.enteredPin
        // The step must change before the copy, because each derived field below reads
        // currentStep.
        viewModel.currentStep = PasscodeMode.SUBMIT
        viewModel.postAction(
            PasscodeViewModel.PinEffect.ResetPinProgress,
        )
        viewModel.enteredPin = ""

        // Positional copy arguments follow UiState's constructor order; the text is cleared and
        // the two following flags are set to false.
        viewModel.uiState =
            viewModel.uiState.copy(
                viewModel.getPromptForStep(viewModel.currentStep),
                viewModel.shouldShowBiometry(viewModel.currentStep),
                PasscodeViewModel.isCreatingPin(
                    viewModel.arguments.flow,
                    viewModel.currentStep,
                ),
                PasscodeViewModel.isSplashOrDisableFlow(
                    viewModel.arguments.flow,
                ),
                "",
                false,
                false,
                PasscodeViewModel.isBiometryToggleFlow(
                    viewModel.arguments.flow,
                ),
                PasscodeViewModel.isCreateNewPinStep(
                    viewModel.arguments.flow,
                    viewModel.currentStep,
                ),
            )
        viewModel.postMessage(ViewStateChange.StateChanged(viewModel.uiState))
    }
}
