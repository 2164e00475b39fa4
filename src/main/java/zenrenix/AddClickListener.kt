/*
 * Sends a Confirm action to the sheet's view model on click, ignoring repeat clicks within 750 ms.
 */
package zenrenix

import android.view.View

class AddClickListener(private val sheet: ZenreNixBottomSheet) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            sheet.viewModel.handleAction(WearablePickerViewModel.PickerAction.Confirm)
        }
    }
}
