/*
 * A ViewAction rather than an event or effect, carrying one combined state: projects, total and
 * available kilograms, integer progress percent and flags.
 */
package app.actions

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel.ViewAction

data class UpdateProjectsAndTotalKg(
    val totalKg: Double,
    val projects: List<RecycleProject>,
    val isCompensateAvailable: Boolean,
    val availableKgForCompensate: Double,
    val compensateProgressPercent: Int,
    val isCompensateButtonVisible: Boolean,
    val canBuyAddons: Boolean,
    val mainSimIsActivated: Boolean,
) : ViewAction
