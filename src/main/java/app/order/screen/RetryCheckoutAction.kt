/*
 * Starts checkout for the captured orders with no transaction id, after a promo has been applied
 * to a new order.
 */
package app.order.screen

import order.model.OrderInfo

class RetryCheckoutAction(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>
) : () -> Unit {

    override fun invoke() {
        viewModel.startCheckout(
            transactionId = null,
            orders = orders
        )
    }
}
