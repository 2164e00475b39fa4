/*
 * Like the single-project variant, but carries the full updated project list with the carbon
 * status.
 */
package app.sustainability.events

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel
import undo.domain.carbon.CarbonStatus

data class UpdateCarbonStatusAndProjectsAndClearKg(
    val projects: List<RecycleProject>,
    val carbonStatus: CarbonStatus,
    val areThereAddonsToConnect: Boolean,
) : BaseViewModel.ViewEvent
