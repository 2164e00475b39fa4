/*
 * Turns picker results into a SpendingLimitSelected event for the fragment's view model, carrying
 * only the chosen index; the item list is ignored.
 */
package app.order2

import app.order2.SimOrderViewModel.OrderUiEvent
import app.picker.PickerItem
import app.picker.PickerResultListener

internal class AddonChangeObserver(private val fragment: OfferDetailsFragment) : PickerResultListener() {
    override fun onItemsChanged(newItems: List<PickerItem>, index: Int) {
        fragment.viewModel.handleViewEvent(OrderUiEvent.SpendingLimitSelected(index))
    }

    /**
     * A confirmation sends the same event as a change.
     */
    override fun onItemsConfirmed(newItems: List<PickerItem>, index: Int) {
        fragment.viewModel.handleViewEvent(OrderUiEvent.SpendingLimitSelected(index))
    }

}
