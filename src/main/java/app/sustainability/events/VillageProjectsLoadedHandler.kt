/*
 * Stores the loaded village projects on the view model and turns the first FOREST item, if any,
 * into a map item for the view.
 */
package app.sustainability.events

import app.mapping.toMapItem
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import app.types.PlaceType

/** Stores village projects and forest map item; emits [UpdateVillageUi] when forest item exists. */
class VillageProjectsLoadedHandler(
    private val viewModel: SustainabilityMainViewModel,
) : (List<VillageProjectsResponse.VillageProjectsItem>) -> Unit {
    override fun invoke(villageProjects: List<VillageProjectsResponse.VillageProjectsItem>) {
        viewModel.villageProjects = villageProjects
        villageProjects
            .firstOrNull { it.shortCode == PlaceType.FOREST }
            ?.toMapItem(viewModel.strings)
            ?.let {
                // Set only when a forest item maps to a non-null value; once it is set,
                // ReloadProjectsAction skips reloading village projects.
                viewModel.villageItem = it
                viewModel.postAction(UpdateVillageUi(it))
            }
    }
}
