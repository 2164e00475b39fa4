/*
 * Launches EmailSettingsCoroutine in the view model scope, so the callback returns at once while
 * the 300 ms delay runs inside the coroutine.
 */
package app.passcode

import app.usecases.customer.CustomerSettings
import kotlinx.coroutines.launch

internal class CustomerSettingsLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<CustomerSettings, Unit> {
    override fun invoke(result: CustomerSettings) {
        viewModel.viewModelScope().launch {
            EmailSettingsCoroutine(viewModel, result).run()
        }
    }
}
