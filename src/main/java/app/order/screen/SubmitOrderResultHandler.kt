package app.order.screen

import kotlin.jvm.internal.Lambda
import network.Result
import promocode.PromoUnset

/**
 * Splits a promo-unset result into SubmitErrorHandler on failure and SubmitCompletionHandler on
 * success.
 */
class SubmitOrderResultHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val paymentRequest: PromoUnset,
    private val onSuccess: () -> Unit
) : Lambda<Unit>(1), (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        result.handle(
            failure = SubmitErrorHandler(viewModel, paymentRequest, onSuccess),
            success = SubmitCompletionHandler(viewModel, onSuccess)
        )
    }
}
