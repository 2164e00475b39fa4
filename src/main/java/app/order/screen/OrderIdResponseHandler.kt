/*
 * On a successful order-id response, logs the purchase event with the first returned id, or with
 * null when the list is empty.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import order.model.OrderInfo

class OrderIdResponseHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>
) : Lambda<Unit>(1), (List<String>) -> Unit {
    override fun invoke(response: List<String>) {
        viewModel.logPurchaseEvent(response.firstOrNull(), orders)
    }
}
