/*
 * Turns a customer settings lookup result into a dialog request. Failures go to
 * ErrorCheckEmailLambda. A success waits 300 ms in the view model's scope, then emits a ShowDialog
 * effect built from the view model's confirmationPin and the returned checkpoints.
 */
package app.passcode

import androidx.lifecycle.viewModelScope
import app.usecases.customer.CustomerSettings
import domain.Result
import domain.AppError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailCheckCallback(
    private val viewModel: PasscodeViewModel
) : (Result<AppError, CustomerSettings>) -> Unit {
    override operator fun invoke(result: Result<AppError, CustomerSettings>) {
        result.handle(
            ErrorCheckEmailLambda(viewModel)
        ) { checkpointFlags: CustomerSettings ->
            viewModel.viewModelScope.launch {
                // Short pause before the dialog is shown
                delay(300)
                viewModel.emitViewEffect(
                    PasscodeViewModel.NavigationAction.ShowDialog(
                        message = viewModel.confirmationPin,
                        isCancelable = viewModel.biometryEnabled,
                        options = checkpointFlags.checkpoints
                    )
                )
            }
        }
    }
}
