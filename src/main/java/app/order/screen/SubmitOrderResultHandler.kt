/*
 * Routes a promo-check result. Failures go to SubmitErrorHandler, which offers a reload, and
 * successes go to SubmitCompletionHandler, which runs onSuccess. ReloadOrderAction reuses this
 * class for its retries.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda
import domain.Result
import promocode.PromoUnset
import domain.AppError

class SubmitOrderResultHandler(
    private val viewModel: FinalOrderSummaryViewModel,
    private val paymentRequest: PromoUnset,
    private val onSuccess: () -> Unit
) : Lambda<Unit>(1), (Result<AppError, Unit>) -> Unit {
    override fun invoke(result: Result<AppError, Unit>) {
        result.handle(
            failure = SubmitErrorHandler(viewModel, paymentRequest, onSuccess),
            success = SubmitCompletionHandler(viewModel, onSuccess)
        )
    }
}
