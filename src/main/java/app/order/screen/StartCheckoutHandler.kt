/*
 * Success callback that ignores its Unit result and starts checkout for the captured orders with a
 * null client secret.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import order.model.OrderInfo

/**
 * On success, starts checkout with no client secret for the given orders.
 */
class StartCheckoutHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>
) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(response: Unit) {
        viewModel.startCheckout(null, orders)
    }
}
