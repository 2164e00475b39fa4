/*
 * Opens the FAQ web link from the More menu, and ignores taps that come within 750 ms of the last
 * accepted one.
 */
package more

import android.view.View
import be.undo.app.R

class FaqClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick(view: View) {
        // ignore repeated taps within 750 ms
        if ((System.currentTimeMillis() - lastClickTime) > 750L) {
            // A tap exactly 750 ms after an accepted one still counts as too soon, because the
            // check is strict.
            lastClickTime = System.currentTimeMillis()
            fragment.router.navigateTo(fragment.screenList.webLink(fragment.getString(R.string.more_faq_link)))
        }
    }
}
