/*
 * A dialog action, used after non-API errors, that restarts payment with the unchanged promo
 * request and completion callback.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import promocode.PromoApplyParams

class RetryOrderSubmitAltAction(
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
