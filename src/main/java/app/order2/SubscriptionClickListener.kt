/*
 * Sends TelecomAddonRemoved for the addon it holds and ignores clicks within 750 ms.
 * SubscriptionBinder creates a new one on every bind.
 */
package app.order2

import android.view.View
import addons2.RecycleAddon

class SubscriptionClickListener(
    private val host: OfferDetailsFragment,
    private val subscription: RecycleAddon
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            host.viewModel.onEvent(SimOrderViewModel.OrderUiEvent.TelecomAddonRemoved(subscription))
        }
    }
}
