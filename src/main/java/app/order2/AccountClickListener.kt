/*
 * Sends an offer purchase event with the offer and the negated tPortNumber checked state, and
 * ignores repeat clicks.
 */
package app.order2

import android.view.View
import app.binding.FragmentOfferDetailsBinding

class AccountClickListener(
    private val host: OfferDetailsFragment,
    private val account: FragmentOfferDetailsBinding
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Starting at 0 lets the first click through; after one at time t, a click at t+500 ms is
        // dropped and one at t+800 ms passes.
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            host.viewModel.onEvent(
                SimOrderViewModel.OrderUiEvent.OfferPurchaseClicked(
                    host.offerParams.offer,
                    !account.tPortNumber.checked
                )
            )
        }
    }
}
