/*
 * Back button listener for the shipping confirmation screen. It calls ApiService.goBack with the
 * fragment's router and drops taps within 750 ms of the last one.
 */
package app.shipping

import android.view.View
import network.ApiService

class BackClickListener(private val fragment: ConfirmShippingFragment): View.OnClickListener {

    /**
     * Zero at start, so the first tap always passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Ignore repeated taps within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            ApiService.goBack(fragment.router)
        }
    }
}
