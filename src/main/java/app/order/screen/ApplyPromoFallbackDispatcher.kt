/*
 * Routes a Unit-valued result: a failure goes to PromoErrorHandler, which offers a retry with the
 * same three flags, and a success goes straight to StartCheckoutHandler with the order list.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import domain.Result
import order.model.OrderInfo
import domain.AppError

class ApplyPromoFallbackDispatcher(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>,
    private val isFirstAttempt: Boolean,
    private val isPrepayment: Boolean,
    private val isGuest: Boolean
) : Lambda<Unit>(1), (Result<AppError, Unit>) -> Unit {
    override fun invoke(result: Result<AppError, Unit>) {
        result.handle(
            failure = PromoErrorHandler(viewModel, isFirstAttempt, isPrepayment, isGuest),
            success = StartCheckoutHandler(viewModel, orders)
        )
    }
}
