/*
 * Forwards back-button clicks to the fragment's back navigation, ignoring any click within 750 ms
 * of the last accepted one.
 */
package app.payment2

import android.view.View

class BackClickListener(private val fragment: StripeFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val elapsedTime = System.currentTimeMillis() - lastClickTime

        if (lastClickTime != 0L && elapsedTime <= 750) return

        lastClickTime = System.currentTimeMillis()

        fragment.onBackPressed()
    }
}
