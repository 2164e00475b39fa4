/*
 * After a 300 ms pause, chooses the forgot-passcode navigation from the loaded customer settings
 * and emits it as a UI effect: itsme customers get a message holding their email, and all others
 * go to the no-password path.
 */
package app.passcode

import app.passcode.PasscodeViewModel.NavigationAction
import app.usecases.customer.CustomerSettings
import kotlinx.coroutines.delay

internal class CustomerAuthCheckCoroutine(
    private val viewModel: PasscodeViewModel,
    private val customerResult: CustomerSettings,
) {
    suspend fun run() {
        delay(300)
        // A missing details, authenticator or itsme value counts as false.
        val hasItsme =
            customerResult.customer.details
                ?.authenticator
                ?.itsme ?: false
        val action =
            if (hasItsme) {
                // A missing email gives an empty message, not null.
                val email = customerResult.customer.details?.email?.value ?: ""
                NavigationAction.NavigateWithMessage(
                    message = email,
                )
            } else {
                NavigationAction.ForgotPasscodeWithoutPassword
            }
        viewModel.uiEffect(action)
    }
}
