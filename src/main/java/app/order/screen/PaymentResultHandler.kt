/*
 * Splits the create-order result. Failures go to LoadErrorHandler with the promo code, and
 * successes go to CreateOrderResultHandler, which applies the promo and starts checkout.
 */
package app.order.screen

import domain.AppError
import domain.Result
import app.orders.CreateOrderResult
import order.model.OrderInfo

class PaymentResultHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val promoCode: String?,
    private val orders: List<OrderInfo>
) : (Result<AppError, CreateOrderResult>) -> Unit {

    override fun invoke(result: Result<AppError, CreateOrderResult>) {
        result.fold(
            LoadErrorHandler(viewModel, promoCode),
            CreateOrderResultHandler(promoCode, viewModel, orders)
        )
    }
}
