/*
 * Positive button listener for the passcode sheet: sends Choice.YES under that sheet's result key
 * and dismisses it, ignoring taps within 750 ms of the last accepted one.
 */
package app.proposition

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

class PasscodePositiveClickListener(private val fragment: PasscodePropositionBottomSheetFragment): View.OnClickListener {

    /**
     * Zero at start, so the first tap is never blocked.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Ignore repeated taps within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()

            fragment.router.sendResult(
                BottomSheetResult.Choice.YES,
                PasscodePropositionBottomSheetFragment.key_dialog_result
            )

            fragment.dismiss()
        }
    }
}
