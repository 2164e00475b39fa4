/*
 * Handles taps on an offer with a debounce, reading the offers fragment's state at tap time to
 * pick the next screen.
 */
package app.offers2

import android.view.View

/**
 * Opens the tariff change of the offers screen's SIM to the offer that was tapped or, without a SIM,
 * the details of that offer with the order being edited and the flags of the offers screen; clicks
 * within 750 ms of the last accepted one are dropped.
 */
class OfferClickListener(
    private val fragment: AvailableOffersFragment,
    private val item: RecyclerOffer,
) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // For example, after a tap accepted at 1000 ms, a tap at 1600 ms is dropped and one at
        // 1751 ms passes. Dropped taps leave lastClickTime unchanged.
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            with(fragment) {
                router.navigateTo(
                    product?.let { screenList.changeTariffScreen(item, it) }
                        ?: screenList.offerDetailsScreen(item, orderInfo, itsme, isAdditionalSim, is_editing)
                )
            }
        }
    }
}
