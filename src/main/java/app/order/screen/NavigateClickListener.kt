/*
 * Navigates back through the host's router on click, using a 750 ms repeat-click guard.
 */
package app.order.screen

import android.view.View

class NavigateClickListener(
    private val host: FinalOrderSummaryFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // A click exactly 750 ms after the last accepted click is still ignored.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            host.router.navigateBack()
        }
    }
}
