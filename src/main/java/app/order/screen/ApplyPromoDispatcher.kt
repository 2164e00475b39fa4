/*
 * Routes the customer-agreements result: a failure goes to OrderErrorHandler and a success to
 * ApplyPromoResultHandler. Both carry the same three attempt flags, so any retry repeats the same
 * request.
 */
package app.order.screen

import app.usecases.customer.AcceptCustomerAgreementsResult
import kotlin.jvm.internal.Lambda
import domain.Result
import order.model.OrderInfo
import domain.AppError

class ApplyPromoDispatcher(
    private val viewModel: FinalOrderSummaryViewModel,
    private val orders: List<OrderInfo>,
    private val isFirstAttempt: Boolean,
    private val isPrepayment: Boolean,
    private val isGuest: Boolean
) : Lambda<Unit>(1), (Result<AppError, AcceptCustomerAgreementsResult>) -> Unit {
    override fun invoke(result: Result<AppError, AcceptCustomerAgreementsResult>) {
        // Only the success handler gets the order list, because that is the side that starts
        // checkout.
        result.handle(
            failure = OrderErrorHandler(viewModel, isFirstAttempt, isPrepayment, isGuest),
            success = ApplyPromoResultHandler(viewModel, orders, isFirstAttempt, isPrepayment, isGuest)
        )
    }
}
