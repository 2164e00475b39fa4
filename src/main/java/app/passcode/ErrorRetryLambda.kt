/*
 * Resets view model state and then posts the error; confirming the message runs onPinComplete
 * again through RetryLambda.
 */
package app.passcode

import app.passcode.PasscodeViewModel.Companion.postErrorMessage
import domain.AppError

internal class ErrorRetryLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        viewModel.postErrorMessage(
            error,
            onConfirm = RetryLambda(viewModel),
        )
    }
}
