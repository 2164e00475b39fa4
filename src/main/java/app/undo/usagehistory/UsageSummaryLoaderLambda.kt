/*
 * Handles the summary load result for one category. On failure it hands the error to the view
 * model together with a retry. On success it rebuilds the category list, picks the selected
 * category and publishes list state with a paging flow, plus a chip-update effect. It writes types
 * and selectedType on the view model before the paging parameters read selectedType.
 */
package app.undo.usagehistory

import app.analytics.UsageHistoryPagingSource
import domain.Result
import domain.AppError
import app.mapping.buildUsageSummaries
import java.time.LocalDate
import androidx.paging.Pager
import androidx.paging.PagingConfig

class UsageSummaryLoaderLambda(
    val viewModel: UsageHistoryViewModel,
    val historyType: UsageHistoryTypeItem.UsageHistoryCategory
) :
    Function1<Result<AppError, com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse.Response>, Unit> {

    override fun invoke(result: Result<AppError, com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse.Response>) {
        result.fold(ifLeft = {
            viewModel.handleError(
                it,
                historyType,
                UsageRetryLambda(viewModel, historyType)
            )
        }) {
            viewModel.types = it.buildUsageSummaries(viewModel.strings, viewModel.period.group)
            // Takes the last category that matches historyType. If none matches, the index becomes
            // -1 and selectedType keeps its previous value.
            val selectedType = viewModel.types.lastOrNull { type ->
                type.type == historyType
            }
            val selectedPosition = viewModel.types.indexOf(selectedType)
            selectedType?.let {
                viewModel.selectedType = selectedType.type
            }
            val chips = viewModel.buildChips(selectedPosition)
            // current month, from the first day up to today
            val source = UsageHistoryPagingSource.Params(
                LocalDate.now().withDayOfMonth(1),
                LocalDate.now().withDayOfMonth(LocalDate.now().dayOfMonth),
                viewModel.selectedType,
                isLoadPyPeriod = false,
                0,
                simUuid = viewModel.customName
            )
            // Each collector gets pages of 20 from the view model's dataSource, starting at the
            // current-month key.
            val pagingFlow = Pager(
                pagingSourceFactory = { viewModel.dataSource },
                initialKey = source, config = PagingConfig(pageSize = 20)
            ).flow
            viewModel.postMessage(
                UsageHistoryViewModel.UiState(
                    viewModel.types,
                    chips,
                    pagingFlow
                )
            )
            // The effect's accent color comes from the requested category's color resource, not
            // from the category that ended up selected.
            val accentColor = historyType.resId
            val accentChips = viewModel.buildChips(selectedPosition)
            viewModel.postAction(
                UsageHistoryViewModel.UiEffect.ChipsUpdate(
                    selectedPosition,
                    accentColor,
                    accentChips
                )
            )
        }
    }
}
