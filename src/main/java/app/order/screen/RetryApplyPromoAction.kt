/*
 * A dialog action that calls the alternate order placement again, passing the first-attempt,
 * prepayment and guest flags through unchanged.
 */
package app.order.screen

import kotlin.jvm.internal.Lambda

class RetryApplyPromoAction(
    private val viewModel: FinalOrderSummaryViewModel,
    private val isFirstAttempt: Boolean,
    private val isPrepayment: Boolean,
    private val isGuest: Boolean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.placeOrderAlternate(isFirstAttempt, isPrepayment, isGuest)
    }
}
