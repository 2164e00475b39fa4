/*
 * Forwards picker results to the view model as OnReasonSelected, pairing the position with the
 * fragment's eSIM support flag. Changes and confirmations send identical events, so the view model
 * cannot tell them apart.
 */
package lorredex

import app.picker.PickerItem
import app.picker.PickerResultListener

class ReasonSelectionListener(private val fragment: LorreDexBottomSheetFragment) : PickerResultListener() {

    override fun onItemsChanged(newItems: List<PickerItem>, position: Int) {
        fragment.viewModel.sendEvent(
                OnReasonSelected(position, fragment.isESimSupported)
        )
    }

    override fun onItemsConfirmed(newItems: List<PickerItem>, position: Int) {
        fragment.viewModel.sendEvent(
                OnReasonSelected(position, fragment.isESimSupported)
        )
    }
}
