/*
 * Applies the stored-pin lookup result and rebuilds the screen state for the current step. The
 * result becomes confirmationPin. Then uiState is copied with each derived field recomputed from
 * arguments.flow and currentStep, with the text cleared and the two following flags set to false.
 * The new state is posted as StateChanged, and a ShowBiometry effect follows when the step allows
 * biometry.
 */
package app.passcode

import app.passcode.PasscodeViewModel.NavigationAction
import app.passcode.PasscodeViewModel.ViewStateChange
import domain.AppError
import domain.Result

internal class StateUpdateLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, String?>, Unit> {
    override fun invoke(result: Result<AppError, String?>) {
        // A failed lookup counts as no stored pin and leaves confirmationPin null.
        viewModel.confirmationPin =
            when (result) {
                is Result.Failure -> null
                is Result.Success -> result.value
            }
        // copy takes positional arguments here, so their order must follow UiState's constructor
        // order.
        viewModel.uiState = viewModel.uiState.copy(
            viewModel.getPromptForStep(viewModel.currentStep),
            viewModel.shouldShowBiometry(viewModel.currentStep),
            PasscodeViewModel.isCreatingPin(
                viewModel.arguments.flow,
                viewModel.currentStep,
            ),
            PasscodeViewModel.isSplashOrDisableFlow(viewModel.arguments.flow),
            "",
            false,
            false,
            PasscodeViewModel.isBiometryToggleFlow(viewModel.arguments.flow),
            PasscodeViewModel.isCreateNewPinStep(
                viewModel.arguments.flow,
                viewModel.currentStep,
            ),
        )
        // The state is posted after it is assigned, so observers get the state just built.
        viewModel.postMessage(ViewStateChange.StateChanged(viewModel.uiState))

        // shouldShowBiometry is checked again on the same step, so this matches the biometry field
        // just written.
        if (viewModel.shouldShowBiometry(viewModel.currentStep)) {
            viewModel.uiEffect(NavigationAction.ShowBiometry)
        }
    }
}
