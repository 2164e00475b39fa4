/*
 * Fills a purchase analytics event with currency, totals, shipping, item bundles, and screen and
 * login details taken from the view model's tracker. The transaction id is added only when it is
 * present.
 */
package app.order.screen

import analytics.AnalyticsEvent
import android.os.Bundle
import order.model.OrderInfo
import screen.Screen
import app.accountsettings.TextUtils2
import app.mapping.toPlanItems
import app.util.shippingPrice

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
        // The value is the sum of all offer prices plus all addon prices. For offers of 10.0 and
        // 15.0 with one 2.0 addon, it is 27.0.
        val offersTotal = orders.sumOf { it.offer.price }
        val addonsTotal = orders.flatMap { it.addons }.sumOf { it.price }
        val totalPrice: Double = offersTotal + addonsTotal
        params.putDouble("value", totalPrice)
        params.putLong("tax", 0)
        // Shipping falls back to 0.0 when the plan items give none, and tax is always 0.
        params.putDouble("shipping", orders.toPlanItems().shippingPrice ?: 0.0)
        params.putParcelableArray("items", orderItems.toTypedArray())
        put("screen_name", Screen.SCREEN_ORDER_SUCCESS.textName)
        put("screen_language", TextUtils2.currentLanguage())
        put("screen_loginType", viewModel.analyticsTracker.getLoginType())
        put("user_loginStatus", viewModel.analyticsTracker.getLoginStatus())
    }
}
