package app.order.screen

import analytics.AnalyticsEvent
import android.os.Bundle
import order.model.OrderInfo
import screen.Screen
import util.screenLanguage
import util.shippingPrice

/**
 * Fills the purchase analytics event; transaction_id is only added when one is known.
 */
suspend fun sendAnalyticsPurchase(
    purchaseEvent: AnalyticsEvent,
    transactionId: String?,
    orders: List<OrderInfo>,
    orderItems: List<Bundle>,
    viewModel: FinalOrderSummaryViewModel
) {
    transactionId?.let { purchaseEvent.put("transaction_id", it) }
    with(purchaseEvent) {
        put("currency", "EUR")
        // Value is offer prices plus every addon's price; for example, offer 10.0 with addons 2.0
        // and 3.0 gives 15.0.
        val offersTotal = orders.sumOf { it.offer.price }
        val addonsTotal = orders.flatMap { it.addons }.sumOf { it.price }
        val totalPrice: Double = offersTotal + addonsTotal
        bundle.putDouble("value", totalPrice)
        // Tax is always reported as zero, and a missing shipping price is reported as 0.0.
        bundle.putLong("tax", 0)
        bundle.putDouble("shipping", orders.shippingPrice() ?: 0.0)
        setItems(orderItems.toTypedArray())
        put("screen_name", Screen.SCREEN_ORDER_SUCCESS.getTextName())
        put("screen_language", screenLanguage())
        put("screen_loginType", viewModel.analyticsTracker.loginType())
        put("user_loginStatus", viewModel.analyticsTracker.loginStatus())
    }
}
