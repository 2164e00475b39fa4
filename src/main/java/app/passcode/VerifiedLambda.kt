package app.passcode

import app.types.AppError
import app.types.Result

/**
 * Runs on any result, success or failure; the value passed in is never read.
 */
internal class VerifiedLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<Boolean, AppError>, Unit> {
    override fun invoke(it: Result<Boolean, AppError>) {
        viewModel.biometryEnabled = true
        // With no confirmation pin stored, an empty pin is submitted.
        viewModel.enteredPin = viewModel.confirmationPin ?: ""
        viewModel.onPinComplete()
    }
}
