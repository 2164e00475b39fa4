/*
 * Reacts to the outcome of the biometric prompt on the settings screen.
 */
package app.settings

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val fragment: SettingsFragment
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence
    ) {
        // Only a user cancel or the negative button flips the tBiometrics switch back; any other
        // error leaves the switch as it is.
        if (
            errorCode == BiometricPrompt.ERROR_USER_CANCELED
            || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
        ) fragment.binding.tBiometrics.toggle()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.viewModel.handleViewEvent(
            SettingsViewModel.SettingsEvent.BiometricsSwitched(true)
        )
    }
}
