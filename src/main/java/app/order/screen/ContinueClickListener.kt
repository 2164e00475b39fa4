/*
 * Opens the host fragment's cancel-order dialog on click and ignores repeat clicks.
 */
package app.order.screen

import android.view.View

class ContinueClickListener(
    private val host: FinalOrderSummaryFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Only clicks more than 750 ms after the last accepted click pass, and a rejected click
        // does not reset the timer.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            host.showCancelOrderDialog()
        }
    }
}
