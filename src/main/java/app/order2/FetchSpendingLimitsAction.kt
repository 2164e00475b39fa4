/*
 * Requests spending limits again with SpendingLimitsResultHandler, and SpendingLimitsErrorHandler
 * offers it as the retry action.
 */
package app.order2

import androidx.lifecycle.viewModelScope

class FetchSpendingLimitsAction(private val viewModel: SimOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.spendingLimitProvider.execute(viewModel.viewModelScope, null, SpendingLimitsResultHandler(viewModel))
    }
}
