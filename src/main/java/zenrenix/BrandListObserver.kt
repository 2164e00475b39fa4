/*
 * Forwards brand picker results to the sheet's view model. A confirmed selection and a changed
 * selection both send SelectBrand with the picked index, and the item list is unused.
 */
package zenrenix

import app.picker.PickerItem
import app.picker.PickerResultListener

internal class BrandListObserver(
    private val sheet: ZenreNixBottomSheet
) : PickerResultListener() {

    override fun onItemsConfirmed(newItems: List<PickerItem>, index: Int) {
        sheet.viewModel.handleAction(WearablePickerViewModel.PickerAction.SelectBrand(index))
    }

    override fun onItemsChanged(newItems: List<PickerItem>, index: Int) {
        sheet.viewModel.handleAction(WearablePickerViewModel.PickerAction.SelectBrand(index))
    }
}
