/*
 * Handles a tap on the biometrics switch. It first checks whether the device can authenticate,
 * then either sends a BiometricsClicked event or opens a system screen. The passed value is read
 * as whether biometrics is currently on.
 */
package app.settings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import biometric.BiometricStatus
import fingerprint.FingerprintCompat.CompatibleBiometricManager

class BiometricToggleHandler(
    private val fragment: SettingsFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val isEnabled = value as Boolean
        // The status is ENABLED, DISABLED or UNAVAILABLE and is worked out from
        // BiometricManager.canAuthenticate().
        val status = with(fragment.requireContext()) {
            when (BiometricManager.from(this).canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BiometricStatus.ENABLED
                } else {
                    // Below API 28 a success counts only if the compat fingerprint manager exists
                    // and reports enrolled fingerprints; a null manager gives DISABLED.
                    if (CompatibleBiometricManager.getFingerprintManager(this)?.let(
                            CompatibleBiometricManager::hasEnrolledFingerprints
                        ) == true
                    ) {
                        BiometricStatus.ENABLED
                    } else {
                        BiometricStatus.DISABLED
                    }
                }

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.DISABLED
                else -> BiometricStatus.UNAVAILABLE
            }
        }
        // For example, status ENABLED with the switch off sends BiometricsClicked(true). With the
        // switch on, BiometricsClicked(false) is sent whatever the status. With the switch off and
        // status DISABLED or UNAVAILABLE, settings are opened.
        if (status == BiometricStatus.ENABLED && !isEnabled) {
            fragment.viewModel.handleViewEvent(SettingsViewModel.SettingsEvent.BiometricsClicked(true))
        } else if (isEnabled) {
            fragment.viewModel.handleViewEvent(
                SettingsViewModel.SettingsEvent.BiometricsClicked(
                    false
                )
            )
        } else {
            // API 30 and above opens biometric enrollment, API 28–29 opens fingerprint enrollment,
            // and older versions open the general settings screen.
            fragment.settingsLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            255
                        )
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                    else Intent(Settings.ACTION_SETTINGS)
                }
            )
        }
    }
}
