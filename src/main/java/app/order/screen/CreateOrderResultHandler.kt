/*
 * Handles a created order. With a promo code, it first applies the code to the new order's uuid,
 * and checkout starts only through the success callback. Without a code, checkout starts at once.
 */
package app.order.screen

import app.orders.CreateOrderResult
import order.model.OrderInfo
import promocode.PromoApplyParams

class CreateOrderResultHandler(
    private val promoCode: String?,
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>
) : (CreateOrderResult) -> Unit {

    override fun invoke(result: CreateOrderResult) {
        if (promoCode != null) {
            viewModel.startPayment(
                params = PromoApplyParams.AdditionalSim(
                    promoName = promoCode,
                    orderUuid = result.orderUuid
                ),
                onSuccess = RetryCheckoutAction(viewModel, orders)
            )
        } else {
            // No transaction id is known here, so checkout gets null, the same as in the promo
            // path.
            viewModel.startCheckout(null, orders)
        }
    }
}
