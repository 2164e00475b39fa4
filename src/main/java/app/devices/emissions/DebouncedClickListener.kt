/*
 * Handles a click by calling the fragment's onBackPressed, ignoring any further click that comes
 * within 750 milliseconds of the last accepted one.
 */
package app.devices.emissions

import android.view.View

class DebouncedClickListener(private val fragment: EmissionDetailsFragment) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - this.lastClickTime > 750) {
            this.lastClickTime = System.currentTimeMillis()
            fragment.onBackPressed()
        }
    }
}
