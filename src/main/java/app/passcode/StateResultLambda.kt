package app.passcode

import domain.AppError
import domain.Result

/**
 * On success, clears the pin and sets biometry visible only when biometry is not yet enabled.
 */
internal class StateResultLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Boolean>, Unit> {
    override fun invoke(it: Result<AppError, Boolean>) {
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
