/*
 * Opens the privacy web link from the More menu, and ignores taps within 750 ms of the last
 * accepted one.
 */
package more

import android.view.View
import be.undo.app.R

class PrivacyClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick(view: View) {
        // ignore repeated taps within 750 ms
        if ((System.currentTimeMillis() - lastClickTime) > 750L) {
            lastClickTime = System.currentTimeMillis()
            // The URL comes from a string resource, so each locale can point to its own page.
            fragment.router.navigateTo(fragment.screenList.webLink(fragment.getString(R.string.more_privacy_link)))
        }
    }
}
