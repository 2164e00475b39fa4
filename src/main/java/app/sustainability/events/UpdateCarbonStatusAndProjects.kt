/*
 * A view action with the carbon status, the projects, and the compensation and add-on flags.
 * Unlike InitUi, it has no add-on list or village preview.
 */
package app.sustainability.events

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel
import undo.domain.carbon.CarbonStatus

data class UpdateCarbonStatusAndProjects(
    val carbonStatus: CarbonStatus,
    val projects: List<RecycleProject>,
    val isCompensateAvailable: Boolean,
    val availableKgForCompensate: Double,
    val compensateProgressPercent: Int,
    val isCompensateButtonVisible: Boolean,
    val canBuyAddons: Boolean,
    val mainSimIsActivated: Boolean,
) : BaseViewModel.ViewAction
