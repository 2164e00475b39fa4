/*
 * Records NO from the outline-styled negative button and dismisses the sheet, with a 750 ms tap
 * guard.
 */
package infosheet

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

class NegativeOutlineClickListener(private val fragment: ActionBottomSheetFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // The guard belongs to this listener only, so taps on other buttons are not blocked by it.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.dialogChoice = BottomSheetResult.Choice.NO
            fragment.dismiss()
        }
    }
}
