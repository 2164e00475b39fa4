/*
 * Turns a tap on an add-on row into a TelecomAddonToggled event for that row's item, with the
 * debounce kept per listener instance.
 */
package app.order2

import addons2.RecycleAddon
import android.view.View
import app.order2.SimOrderViewModel.OrderUiEvent

internal class AddonItemClickListener(private val fragment: OfferDetailsFragment, private val item: RecycleAddon) : View.OnClickListener {
    /**
     * Starts at 0, so the first click passes the 750 ms check.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Clicks within 750 ms of the last handled one are ignored.
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleViewEvent(OrderUiEvent.TelecomAddonToggled(item))
        }
    }

}
