/*
 * Handles taps on the finish sheet's start button: an accepted tap sends
 * BottomSheetResult.Choice.YES under key_dialog_result_choice through the fragment's router, then
 * dismisses the sheet.
 */
package ui.promo

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

/**
 * @param fragment [PromoFinishBottomSheetFragment]
 *
 * @see View.OnClickListener
 * @see PromoFinishBottomSheetFragment
 */
internal class FinishClickListener(
    private val fragment: PromoFinishBottomSheetFragment,
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // Taps must be more than 750 ms apart: a tap 750 ms after the last accepted one is
        // dropped, one at 751 ms is accepted, and the zero start value lets the first tap through.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(fragment) {
                router.setResult(
                    BottomSheetResult.Choice.YES,
                    PromoFinishBottomSheetFragment.key_dialog_result_choice
                )
                dismiss()
            }
        }
    }
}
