/*
 * Forwards a click to the picker dialog's back handling, ignoring any click that comes within 750
 * ms of the last accepted one.
 */
package app.picker

import android.view.View

class PickerBackClickListener(private val fragment: PickerFragmentDialog) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()

            fragment.onBackPressed()
        }
    }
}
