/*
 * View event carrying one updated project, the new carbon status and the addon-connection flag.
 */
package app.sustainability.events

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel
import undo.domain.carbon.CarbonStatus

data class UpdateCarbonStatusAndProjectAndClearKg(
    val project: RecycleProject,
    val carbonStatus: CarbonStatus,
    val areThereAddonsToConnect: Boolean,
) : BaseViewModel.ViewEvent
