/*
 * Handles a failed validation call by resetting the view model's state first. An ApiError is shown
 * inline by setting hasError and posting ErrorVisible. Any other error becomes a ShowError effect,
 * whose retry action re-runs validation with the same uuid and timestamp.
 */
package app.otp

import domain.AppError
import be.undo.app.R

class ValidateErrorHandler(
    private val viewModel: OtpEnterViewModel,
    private val uuid: String,
    private val timestamp: Long,
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.resetState()

        if (error is AppError.ApiError) {
            viewModel.hasError = true
            viewModel.postAction(OtpEnterViewModel.ViewAction.ErrorVisible)

        } else {
            viewModel.emitViewEffect(
                OtpEnterViewModel.ViewEffect.ShowError(
                    viewModel.getStrings()[R.string.home_reminder_error_text],
                    ResendCodeAction(viewModel, uuid, timestamp)
                )
            )
        }
    }
}
