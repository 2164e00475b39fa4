/*
 * A view effect that carries the village project items and the secondary-user flag together.
 */
package app.sustainability.events

import app.ui.base.BaseViewModel
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse

data class GoToForestScreen(
    val villageProjects: List<VillageProjectsResponse.VillageProjectsItem>,
    val isSecondaryUser: Boolean
) : BaseViewModel.ViewEffect
