package app.order.screen

import app.core.ApiResult
import app.orders.CreateOrderResult
import order.model.OrderInfo

/**
 * Splits the create-order result: errors go to the error handler, success to promo application or
 * checkout.
 */
class PaymentResultHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val promoCode: String?,
    private val orders: List<OrderInfo>
) : (ApiResult<CreateOrderResult>) -> Unit {

    override fun invoke(result: ApiResult<CreateOrderResult>) {
        result.fold(
            CreateOrderErrorHandler(viewModel, promoCode),
            CreateOrderResultHandler(promoCode, viewModel, orders)
        )
    }
}
