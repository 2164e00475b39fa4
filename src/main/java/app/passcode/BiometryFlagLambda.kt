/*
 * Takes the biometry-enabled lookup result and stores it on the view model, then requests the
 * stored pin, whose result StateUpdateLambda applies to the screen.
 */
package app.passcode

import domain.AppError
import domain.Result

internal class BiometryFlagLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Boolean>, Unit> {
    override fun invoke(it: Result<AppError, Boolean>) {
        // A failed lookup counts as biometry disabled, so the stored-pin request still follows.
        viewModel.biometryEnabled =
            when (it) {
                is Result.Failure -> false
                is Result.Success -> it.value
            }

        viewModel.pinStorage(
            viewModel.viewModelScope(),
            null,
            StateUpdateLambda(viewModel),
        )
    }
}
