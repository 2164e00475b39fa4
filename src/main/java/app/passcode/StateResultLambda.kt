package app.passcode

import app.types.AppError
import app.types.Result

/**
 * On success, clears the pin and sets biometry visible only when biometry is not yet enabled.
 */
internal class StateResultLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<Boolean, AppError>, Unit> {
    override fun invoke(it: Result<Boolean, AppError>) {
        when (it) {
            is Result.Success -> {
                viewModel.postAction(
                    ViewAction.Reset,
                )
                viewModel.enteredPin = ""
                viewModel.uiEffect(
                    NavigationAction.SetBiometryVisible(!viewModel.biometryEnabled),
                )
            }
            is Result.Failure -> viewModel.onFailure()
        }
    }
}
