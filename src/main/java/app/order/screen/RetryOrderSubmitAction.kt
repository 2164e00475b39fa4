/*
 * A dialog action that restarts payment with the same promo request and the same completion
 * callback, so a successful retry finishes the original flow.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import promocode.PromoApplyParams

class RetryOrderSubmitAction(
    private val viewModel: FinalOrderSummaryViewModel,
    private val promoRequest: PromoApplyParams,
    private val onComplete: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.startPayment(
            params = promoRequest,
            onSuccess = onComplete
        )
    }
}
