package app.passcode

import app.types.AppError
import app.types.Result

/**
 * Stores the biometry flag and then loads the stored passcode.
 */
internal class BiometryFlagLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<Boolean, AppError>, Unit> {
    override fun invoke(it: Result<Boolean, AppError>) {
        // A failed read is taken as biometry off.
        viewModel.biometryEnabled =
            when (it) {
                is Result.Failure -> false
                is Result.Success -> it.value
            }

        viewModel.getPasscodeUseCase.launch(
            viewModel.viewModelScope(),
            callback = StateUpdateLambda(viewModel),
            loadingAction = null,
        )
    }
}
