/*
 * Splits the project-list Result for VillageMapViewModel: a failure goes to ReminderErrorHandler,
 * the project items to ProjectsLoadedHandler, which updates the map and starts itemsLoader.
 */
package app.village

import domain.Result
import domain.AppError

class ReminderLoadHandler(
    private val viewModel: VillageMapViewModel
) : (Result<AppError, List<com.ralrolix.undo.core.models.responses.VillageProjectsResponse.VillageProjectsItem>>) -> Unit {

    override fun invoke(it: Result<AppError, List<com.ralrolix.undo.core.models.responses.VillageProjectsResponse.VillageProjectsItem>>) {

        it.fold(ReminderErrorHandler(viewModel),
            ProjectsLoadedHandler(viewModel))
    }
}
