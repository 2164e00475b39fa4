/*
 * Opens the settings screen from the More menu, and ignores taps within 750 ms of the last
 * accepted one.
 */
package more

import android.view.View

class SettingsClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick(view: View) {
        // ignore repeated taps within 750 ms
        if ((System.currentTimeMillis() - lastClickTime) > 750L) {
            // The time is recorded only when a tap is accepted, so a dropped tap does not extend
            // the wait.
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateTo(fragment.screenList.settings())
        }
    }
}
