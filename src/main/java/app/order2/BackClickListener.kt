/*
 * Passes a click to the host's onBackPressed and drops clicks that come within 750 ms of the last
 * accepted one.
 */
package app.order2

import android.view.View

class BackClickListener(private val host: OfferDetailsFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            host.onBackPressed()
        }
    }
}
