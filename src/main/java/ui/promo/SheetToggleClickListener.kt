package ui.promo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Click listener that expands the sheet when it is COLLAPSED and collapses it otherwise
 *
 * @param fragment [PromoBottomSheetFragment]
 *
 * @see BottomSheetBehavior
 * @see View.OnClickListener
 * @see PromoBottomSheetFragment
 */
internal class SheetToggleClickListener(
    private val fragment: PromoBottomSheetFragment,
) : View.OnClickListener {

    /**
     * Starts at zero, so the first tap always toggles.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // Taps within 750 ms of the last accepted one are dropped to avoid fast re-toggling.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            // State is read before writing; with no behavior both read and write are skipped.
            val state = fragment.behaviorLazy.value?.state
            fragment
                .behaviorLazy
                .value
                ?.state = when (state) {
                    // Every non-collapsed state, including mid-drag, is sent to collapsed.
                    BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                    else -> BottomSheetBehavior.STATE_COLLAPSED
                }
        }
    }
}
