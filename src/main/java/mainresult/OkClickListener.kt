/*
 * Handles clicks on the result sheet's OK button: it reports an OK choice under the result key
 * through the dialog's router and dismisses the dialog, ignoring rapid repeats.
 */
package mainresult

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

class OkClickListener(private val dialog: MainResultBottomDialog) : View.OnClickListener {

    /**
     * Each listener keeps its own time, so a close-button tap does not block this button.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // Ignores repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            dialog.router.sendResult(
                BottomSheetResult.Choice.OK,
                "MainResultFragment.result_key"
            )
            dialog.dismiss()
        }
    }

}
