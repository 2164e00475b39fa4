/*
 * Sends OrderConfirmClicked for the fragment's offer on tap, with the debounce timer kept per
 * listener instance.
 */
package app.order2

import android.view.View
import app.order2.SimOrderViewModel.OrderUiEvent

internal class OfferActionClickListener(private val fragment: OfferDetailsFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Clicks within 750 ms of the last handled one are ignored.
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            // The offer is read from offerParams at click time, not when the listener is made.
            fragment.viewModel.handleViewEvent(OrderUiEvent.OrderConfirmClicked(fragment.offerParams.offer))
        }
    }

}
