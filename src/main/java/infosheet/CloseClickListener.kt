/*
 * Dismisses the action sheet without setting a choice and ignores taps within 750 ms of the last
 * accepted one.
 */
package infosheet

import android.view.View

class CloseClickListener(private val fragment: ActionBottomSheetFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.dismiss()
        }
    }
}
