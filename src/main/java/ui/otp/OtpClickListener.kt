/*
 * One click listener serves two jobs chosen by kind: 0 treats target as an EditText to focus with
 * a delayed keyboard, and any other kind treats it as a CoreFragment whose router goes back.
 */
package ui.otp

import android.view.View
import android.widget.EditText
import app.ui.base.CoreFragment
import app.ui.ext.showKeyboardDelayed

/**
 * Kind 0 focuses the code field it is given and opens the keyboard on it; any other kind takes
 * its screen back, dropping taps within 750 ms of the last one.
 */
class OtpClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    /**
     * Starts at zero, so the first back tap always passes; only accepted taps move it.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (kind) {
            // The type of target must match kind, or the cast throws ClassCastException on the
            // first click.
            0 -> (target as EditText).run {
                requestFocus()
                showKeyboardDelayed()
            }
            else -> if (System.currentTimeMillis() - lastClickTime > 750L) {
                // Example: after a tap accepted at 1000 ms, a tap at 1600 is dropped (600 ≤ 750)
                // and does not move the window, a tap at exactly 1750 is dropped too, and 1751
                // goes through.
                lastClickTime = System.currentTimeMillis()
                (target as CoreFragment).router.navigateBack()
            }
        }
    }
}
