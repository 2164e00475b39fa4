/*
 * Runs the view model's fetch use case again in viewModelScope and hands the result to a
 * UsageSummaryLoaderLambda. customName and period are read at the moment invoke runs, not when
 * this object is built.
 */
package app.undo.usagehistory

import androidx.lifecycle.viewModelScope
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory
import app.usagehistory.UsageDetailsSummaryParams

/**
 * Loads the usage summary of the current period again, with [historyType] selected once it
 * arrives.
 */
class UsageRetryLambda(
    private val viewModel: UsageHistoryViewModel,
    private val historyType: UsageHistoryCategory,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchUseCase.execute(
            viewModel.viewModelScope,
            UsageDetailsSummaryParams(viewModel.customName, viewModel.period),
            UsageSummaryLoaderLambda(viewModel, historyType)
        )
    }
}
