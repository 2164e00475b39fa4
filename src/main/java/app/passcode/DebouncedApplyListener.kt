/*
 * Click listener that sends an accepted biometric choice to the fragment and drops clicks that
 * come too soon.
 */
package app.passcode

import android.view.View

internal class DebouncedApplyListener(
    private val fragment: PasscodeFragment,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // With the last accepted click at 1000 ms, a click at 1500 is dropped and one at 1751
        // passes.
        if (currentTime - lastClickTime > 750) {
            lastClickTime = currentTime
            fragment.sendBiometricChoice(true)
        }
    }
}
