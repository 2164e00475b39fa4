/*
 * View action built by ProjectsViewModel.emitUpdateState, carrying the project list and the
 * derived compensation figures and flags for the screen.
 */
package app.actions

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel

data class UpdateProjectsState(
    val projects: List<RecycleProject>,
    val isCompensateAvailable: Boolean,
    val availableKgForCompensate: Double,
    val compensateProgressPercent: Int,
    val isCompensateButtonVisible: Boolean,
    val canBuyAddons: Boolean,
    val mainSimIsActivated: Boolean
) : BaseViewModel.ViewAction
