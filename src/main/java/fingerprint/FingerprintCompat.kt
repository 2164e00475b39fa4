/*
 * Wraps the deprecated platform FingerprintManager, so callers can fetch it and ask whether
 * fingerprints are enrolled without deprecation warnings.
 */
package fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager

object FingerprintCompat {

    /**
     * The platform fingerprint manager, for the devices below P where the biometric library's
     * answer alone does not tell whether fingerprints are enrolled.
     */
    @Suppress("DEPRECATION")
    object CompatibleBiometricManager {
        /**
         * Null when the system offers no fingerprint service, so callers must check before asking
         * about enrollment.
         */
        fun getFingerprintManager(context: Context): FingerprintManager? =
            context.getSystemService(FingerprintManager::class.java)

        fun hasEnrolledFingerprints(manager: FingerprintManager): Boolean = manager.hasEnrolledFingerprints()
    }
}
