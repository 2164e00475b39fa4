/*
 * Adjusts a bottom sheet dialog as it appears, taking the colour from the fragment it was built
 * with through that fragment's colorProvider and background resource.
 */
package app.ui.base

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the sheet fully expanded and gives the navigation bar the sheet's background colour,
 * which onDismiss sets back.
 */
class SheetShowListener(private val fragment: BaseBottomSheetDialogFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Any dialog that is not a BottomSheetDialog is left untouched.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at the peek
        // height.
        sheetDialog.behavior.skipCollapsed = true
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetDialog.window?.navigationBarColor =
            fragment.colorProvider.getColor(fragment.getBackgroundColorRes())
    }
}
