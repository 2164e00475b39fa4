/*
 * When logout fails, resets view model state and posts the error, with a confirm action that tries
 * logout again through ForgotPinLaunchLambda.
 */
package app.passcode

import app.passcode.PasscodeViewModel.Companion.postErrorMessage
import domain.AppError

internal class ErrorReportLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        viewModel.postErrorMessage(
            error,
            onConfirm = ForgotPinLaunchLambda(viewModel),
        )
    }
}
