/*
 * Like UpdateCarbonStatusAndProjects but without the carbon status: the project list with
 * compensation progress, button and add-on flags.
 */
package app.sustainability.events

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel

data class UpdateProjects(
    val projects: List<RecycleProject>,
    val isCompensateAvailable: Boolean,
    val availableKgForCompensate: Double,
    val compensateProgressPercent: Int,
    val isCompensateButtonVisible: Boolean,
    val canBuyAddons: Boolean,
    val mainSimIsActivated: Boolean,
) : BaseViewModel.ViewAction
