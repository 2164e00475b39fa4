/*
 * A retry action that shows loading and reruns the promo check with the same request. Its result
 * goes back to SubmitOrderResultHandler, so a repeated failure offers this retry again.
 */
package app.order.screen

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import promocode.PromoUnset

class ReloadOrderAction(
    private val viewModel: FinalOrderSummaryViewModel,
    private val paymentRequest: PromoUnset,
    private val onSuccess: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.checkPromoUseCase.execute(
            params = paymentRequest,
            scope = viewModel.viewModelScope,
            onResult = SubmitOrderResultHandler(viewModel, paymentRequest, onSuccess)
        )
    }
}
