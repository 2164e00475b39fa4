package app.offers2

import android.view.View

/** Navigates back, ignoring clicks that follow the previous one within 750 ms. */
class DebouncedClickListener(private val fragment: AvailableOffersFragment) :
    View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes the check.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // The gap must exceed 750 ms, so a click exactly 750 ms later is dropped.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.onBackPressed()
        }
    }
}
