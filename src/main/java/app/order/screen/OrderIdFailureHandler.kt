/*
 * Error callback for the order id request. It ignores the error and still logs the purchase, with
 * a null transaction id.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import domain.AppError
import order.model.OrderInfo

/**
 * On failure to fetch order ids, logs the purchase event without a transaction id.
 */
class OrderIdFailureHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>
) : Lambda<Unit>(1), (AppError) -> Unit {
    override fun invoke(t: AppError) {
        viewModel.logPurchaseEvent(null, orders)
    }
}
