/*
 * Makes one canAuthenticate check for weak biometrics and turns its result into three states. The
 * check runs again on every read of the property.
 */
package biometric

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Whether biometric sign-in can be used: ENABLED when the device can authenticate, DISABLED when
 * it has biometric hardware but nothing enrolled, UNAVAILABLE otherwise.
 */
val Context.isBiometricsAvailable: BiometricStatus
    get() = when (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
        // BIOMETRIC_WEAK also accepts stronger sensors, so any usable sensor reads as ENABLED.
        BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.ENABLED
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.DISABLED
        else -> BiometricStatus.UNAVAILABLE
    }
