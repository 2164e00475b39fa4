/*
 * Two listeners for the promo bottom sheet fragment. One ends the tour by posting a NO result
 * through the fragment's router and then dismissing. The other sets the sheet's collapsed height
 * when its dialog shows. Both act only on the fragment they are given, and the skip listener keeps
 * its own debounce time.
 */
package ui.promo

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrolix.undo.core.models.results.BottomSheetResult

/**
 * Skips the rest of the tour: reports NO to the step's listener and closes the sheet. Clicks
 * within 750 ms of the last accepted one are ignored.
 */
internal class SkipClickListener(
    private val fragment: PromoBottomSheetFragment,
) : View.OnClickListener {

    /**
     * Only accepted clicks update this, so the 750 ms window counts from the last skip that went
     * through; zero lets the first click pass.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(fragment) {
                // The result is posted before dismiss, so the listener under key_dialog_result
                // receives NO before the sheet goes.
                router.setResult(BottomSheetResult.Choice.NO, PromoBottomSheetFragment.key_dialog_result)
                dismiss()
            }
        }
    }
}

/**
 * Opens a step sheet collapsed at the height it was given, over a transparent window, so the
 * promo screen above it stays visible; a tap on the content expands it.
 */
internal class SheetShowListener(
    private val fragment: PromoBottomSheetFragment,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // A dialog that is not a BottomSheetDialog returns here and leaves the sheet untouched.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        // peekHeight is the collapsed height, so setting it before STATE_COLLAPSED opens the sheet
        // at the fragment's chosen height.
        behavior.peekHeight = fragment.heightLazy.value
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
