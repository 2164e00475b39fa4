package app.order2

import offerdetails.OfferDetailsViewModel.OrderUiEvent
import app.picker.PickerResultListener

internal class AddonListObserver(private val fragment: OfferDetailsFragment) : PickerResultListener() {
    /**
     * Changing and confirming the picker both send the same event, so the selection applies before
     * confirmation.
     */
    override fun onItemsChanged(newItems: List<*>, index: Int) {
        fragment.viewModel.handleViewEvent(OrderUiEvent.LanguageSelected(index))
    }

    /**
     * Confirming sends the same event again with the final index; the handler must accept repeats.
     */
    override fun onItemsConfirmed(newItems: List<*>, index: Int) {
        fragment.viewModel.handleViewEvent(OrderUiEvent.LanguageSelected(index))
    }
}
