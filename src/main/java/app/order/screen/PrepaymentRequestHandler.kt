/*
 * Unpacks a prepayment result. Failures go to OrderSubmitErrorHandler with the same view model,
 * promo params and callback; success resets state and then calls onComplete.
 */
package app.order.screen

import promocode.PromoApplyParams
import domain.Result
import domain.AppError

class PrepaymentRequestHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val promoRequest: PromoApplyParams,
    private val onComplete: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (result as Result<AppError, Unit>).fold(
            OrderSubmitErrorHandler(viewModel, promoRequest, onComplete),
            {
                viewModel.resetState()
                onComplete()
            }
        )
    }
}
