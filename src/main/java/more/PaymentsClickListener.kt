/*
 * Opens the payments screen from the More menu, and ignores taps within 750 ms of the last
 * accepted one.
 */
package more

import android.view.View

class PaymentsClickListener(private val fragment: MoreFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // ignore repeated taps within 750 ms
        if ((System.currentTimeMillis() - lastClickTime) > 750L) {
            // The first tap always passes, because lastClickTime starts at zero.
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateTo(fragment.screenList.paymentsScreen())
        }
    }
}
