/*
 * Koin factory function for UsageHistoryViewModel; its paging source also comes from the scope, so
 * whether each view model gets a fresh one depends on how UsageHistoryPagingSource is bound.
 */
package app.di

import app.analytics.UsageHistoryPagingSource
import app.undo.usagehistory.UsageHistoryViewModel
import app.usagehistory.GetUsageDetailsSummaryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelUsageHistory :
    Function2<Scope, ParametersHolder, UsageHistoryViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UsageHistoryViewModel {
        return UsageHistoryViewModel(
                scope.get<GetUsageDetailsSummaryUseCase>(),
                scope.get<UsageHistoryPagingSource>()
        )
    }
}
