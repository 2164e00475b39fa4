/*
 * Handles a successful project list. It first posts UpdateMap with the projects mapped to map
 * items, then starts viewModel.itemsLoader in the view model's scope and passes the same projects
 * to ActionController.
 */
package app.village

import app.mapping.toMapItems
import androidx.lifecycle.viewModelScope
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse.VillageProjectsItem

class ProjectsLoadedHandler(
    private val viewModel: VillageMapViewModel
) : (List<VillageProjectsItem>) -> Unit  {

    override fun invoke(projects: List<VillageProjectsItem>) {
        viewModel.postAction(
            VillageMapViewModel.ScreenEvent.UpdateMap(
                projects.toMapItems(viewModel.strings)
            )
        )

        viewModel.itemsLoader.execute(
            viewModel.viewModelScope,
            null,
            ActionController(viewModel, projects)
        )
    }
}
