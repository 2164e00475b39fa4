/*
 * Handles a usage summary response by rebuilding the view model's types from it, posting a UI
 * state copy that carries them, then showing the target period.
 */
package app.undo.usagehistory

import emission.EmissionPeriod
import app.mapping.buildUsageSummaries
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse

class UsageSummaryHandler2(
    private val viewModel: UsageHistoryViewModel,
    private val target: EmissionPeriod
) : (UsageDetailsSummaryResponse.Response) -> Unit {

    override fun invoke(usageSummary: UsageDetailsSummaryResponse.Response) {
        // types is assigned first because the posted state copy reads it back from the view model.
        viewModel.types = usageSummary.buildUsageSummaries(viewModel.strings, viewModel.period.group)

        // Update immutable UI state with the new list
        viewModel.postMessage(viewModel.uiState.copy(types = viewModel.types))

        viewModel.showPeriod(target)
    }

}
