/*
 * Handles a finished validation by resetting state first. True hides the error and schedules the
 * delayed exit dialog. False sets hasError and shows the error.
 */
package app.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ValidationResultHandler(
    private val viewModel: OtpEnterViewModel,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        viewModel.resetState()

        if (success) {
            viewModel.postAction(OtpEnterViewModel.ViewAction.ErrorHidden)

            // Launching in viewModelScope keeps the 500 ms wait off the caller, and the delay is
            // cancelled if the view model is cleared.
            viewModel.viewModelScope.launch {
                delayedValidationEffect(viewModel)
            }

        } else {
            viewModel.hasError = true
            viewModel.postAction(OtpEnterViewModel.ViewAction.ErrorVisible)
        }
    }
}
