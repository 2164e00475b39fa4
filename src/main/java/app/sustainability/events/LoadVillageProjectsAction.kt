/*
 * Receives the village projects result and splits it by outcome. Errors are dropped through
 * IgnoreErrorHandler, so a failed village load shows nothing to the user; a successful list goes
 * to VillageProjectsLoadedHandler.
 */
package app.sustainability.events

import domain.Result
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.AppError

/** Handles result of loading village projects; delegates to [SustainabilityMainViewModel] actions. */
class LoadVillageProjectsAction(
    private val viewModel: SustainabilityMainViewModel,
) : (Result<AppError, List<VillageProjectsResponse.VillageProjectsItem>>) -> Unit {
    override fun invoke(villageResult: Result<AppError, List<VillageProjectsResponse.VillageProjectsItem>>) {
        villageResult.fold(IgnoreErrorHandler, VillageProjectsLoadedHandler(viewModel))
    }
}
