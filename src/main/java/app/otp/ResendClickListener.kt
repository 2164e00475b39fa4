/*
 * Turns taps into back navigation through the fragment's router and drops taps that follow the
 * last accepted one too closely.
 */
package app.otp

import android.view.View

class ResendClickListener(
    private val fragment: OtpEnterFragment
) : View.OnClickListener {
    /**
     * Starting at 0 lets the first tap always pass.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // ignores repeated taps within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateBack()
        }
    }
}
