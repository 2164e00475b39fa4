package app.order2

import androidx.activity.r_2

/**
 * Retry action that fetches spending limits again.
 */
class FetchSpendingLimitsAction(private val viewModel: SimOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.spendingLimitProvider.execute(r_2.p(viewModel), null, SpendingLimitsResultHandler(viewModel))
    }
}
