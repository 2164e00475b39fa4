/*
 * Sends SpendingLimitClicked to the host's view model on click and ignores clicks within 750 ms of
 * the last accepted one.
 */
package app.order2

import android.view.View

class RefreshClickListener(private val host: OfferDetailsFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            host.viewModel.onEvent(SimOrderViewModel.OrderUiEvent.SpendingLimitClicked)
        }
    }
}
