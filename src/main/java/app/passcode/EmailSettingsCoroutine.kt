/*
 * After 300 ms, emits a ShowDialog effect built from view model state and the customer's
 * checkpoints.
 */
package app.passcode

import app.passcode.PasscodeViewModel.NavigationAction
import app.usecases.customer.CustomerSettings
import kotlinx.coroutines.delay

internal class EmailSettingsCoroutine(
    private val viewModel: PasscodeViewModel,
    private val customerResult: CustomerSettings,
) {
    suspend fun run() {
        delay(300)

        // The message is confirmationPin, which can be null, and the dialog is cancelable only
        // when biometryEnabled is true.
        viewModel.uiEffect(
            NavigationAction.ShowDialog(
                message = viewModel.confirmationPin,
                isCancelable = viewModel.biometryEnabled,
                options = customerResult.checkpoints,
            ),
        )
    }
}
