/*
 * Calls onBackPressed on the owning fragment when clicked, and drops any click that comes within
 * 750 ms of the last accepted one.
 */
package app.devices.emissions

import android.view.View

class DebouncedBackClickListener(private val owner: EmissionDetailsFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(owner) { onBackPressed() }
        }
    }
}
