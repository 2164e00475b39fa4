/*
 * Module-internal event pairing a project with a CarbonStatus, also asking for projects' kilogram
 * values to be cleared.
 */
package app.actions

import undo.domain.carbon.CarbonStatus
import app.recycle.RecycleProject
import app.ui.base.BaseViewModel.ViewEvent

internal data class UpdateCarbonStatusAndClearProjectsKg(
    val project: RecycleProject,
    val carbonStatus: CarbonStatus,
    val areThereAddonsToConnect: Boolean
) : ViewEvent
