/*
 * Dismisses the sheet on click, ignoring any click within 750 ms of the last accepted one.
 */
package zenrenix

import android.view.View

class CloseClickListener(private val sheet: ZenreNixBottomSheet) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            sheet.dismiss()
        }
    }
}
