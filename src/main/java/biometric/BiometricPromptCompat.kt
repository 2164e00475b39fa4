/*
 * Shows a biometric prompt with a title and a negative button, and delivers its callbacks on the
 * activity's main thread.
 */
package biometric

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object BiometricPromptCompat {
    fun authenticate(
        activity: FragmentActivity,
        title: String,
        negativeText: String,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeText)
            .build()
        val executor = ContextCompat.getMainExecutor(activity)
        val prompt = BiometricPrompt(activity, executor, callback)
        // No prompt while a "SESSION_EXPIRED" fragment is present
        if (activity.supportFragmentManager.findFragmentByTag("SESSION_EXPIRED") == null) {
            // Authentication starts only here; when the tag is found, the prompt is built but
            // never shown, so the callback gets nothing from this call.
            prompt.authenticate(promptInfo)
        }
    }
}
