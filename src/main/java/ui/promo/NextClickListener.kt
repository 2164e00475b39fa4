/*
 * Handles taps on the navigation sheet's next button: a tap more than 750 ms after the last
 * accepted one sends BottomSheetResult.Choice.YES under key_dialog_result and dismisses the sheet,
 * while closer taps are dropped.
 */
package ui.promo

import android.view.View
import com.ralrolix.undo.core.models.results.BottomSheetResult

/**
 * @param fragment [PromoBottomSheetFragment]
 *
 * @see View.OnClickListener
 * @see PromoBottomSheetFragment
 */
internal class NextClickListener(
    private val fragment: PromoBottomSheetFragment,
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // lastClickTime starts at zero, so the first tap passes the check.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(fragment) {
                router.setResult(
                    BottomSheetResult.Choice.YES,
                    PromoBottomSheetFragment.key_dialog_result
                )
                dismiss()
            }
        }
    }
}
