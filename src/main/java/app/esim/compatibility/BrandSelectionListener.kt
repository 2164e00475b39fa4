/*
 * Picker callback that turns a brand picker's selection change into a BrandNameChanged event
 * carrying the selected position.
 */
package app.esim.compatibility

import app.picker.PickerItem
import app.picker.PickerResultListener

class BrandSelectionListener(
    private val fragment: EsimCompatibilityBottomSheetFragment,
) : PickerResultListener() {
    override fun onItemsChanged(newItems: List<PickerItem>, position: Int) {
        fragment.viewModel.handleEvent(BrandNameChanged(selectedPosition = position))
    }
}
