/*
 * Handles a Unit result after a pin step. On success it resets pin progress, clears the entered
 * pin and sets the biometry option's visibility; on failure it hands the error to
 * ErrorRetryLambda.
 */
package app.passcode

import app.passcode.PasscodeViewModel.NavigationAction
import domain.AppError
import domain.Result

internal class StateResultLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Unit>, Unit> {
    override fun invoke(it: Result<AppError, Unit>) {
        when (it) {
            is Result.Success -> {
                viewModel.postAction(
                    PasscodeViewModel.PinEffect.ResetPinProgress,
                )
                viewModel.enteredPin = ""
                // Visibility is the inverse of biometryEnabled: if biometry is already on the
                // option is hidden, and if it is off the option is shown.
                viewModel.uiEffect(
                    NavigationAction.SetBiometryVisible(!viewModel.biometryEnabled),
                )
            }
            is Result.Failure -> ErrorRetryLambda(viewModel)(it.error)
        }
    }
}
