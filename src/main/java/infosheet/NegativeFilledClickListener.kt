/*
 * Records NO on the action sheet and dismisses it, ignoring repeat taps within 750 ms.
 */
package infosheet

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

class NegativeFilledClickListener(private val fragment: ActionBottomSheetFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            // The fragment's onDismiss then sends this choice to the router.
            fragment.dialogChoice = BottomSheetResult.Choice.NO
            fragment.dismiss()
        }
    }
}
