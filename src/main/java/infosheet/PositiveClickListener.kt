/*
 * Records YES on the action sheet and dismisses it, dropping repeat taps.
 */
package infosheet

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

class PositiveClickListener(private val fragment: ActionBottomSheetFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // lastClickTime starts at 0, so the first tap passes. After an accepted tap, one 500 ms
        // later is dropped and one 800 ms later is accepted.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.dialogChoice = BottomSheetResult.Choice.YES
            fragment.dismiss()
        }
    }
}
