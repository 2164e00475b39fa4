/*
 * Sends a ForestAddonRemoved event for the addon it was built with, at most once per 750 ms for
 * each instance.
 */
package app.order2

import android.view.View
import addons2.RecyclerForestSubscription

class AddonClickListener(
    private val host: OfferDetailsFragment,
    private val addon: RecyclerForestSubscription
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            host.viewModel.onEvent(SimOrderViewModel.OrderUiEvent.ForestAddonRemoved(addon))
        }
    }
}
