/*
 * Snapshot the presenter posts after each change: the project, the remaining limit and percent
 * used, the compensation and addon flags, and the slider kg.
 */
package app.portfolio

import app.recycle.RecycleProject
import app.ui.base.BaseViewModel

class CarbonState (val project: RecycleProject,
                   val canCompensate: Boolean,
                   val remainingKg: Double,
                   val percent: Int,
                   val hasCompensation: Boolean,
                   val hasAddons: Boolean,
                   val additionalKg: Double): BaseViewModel.ViewAction
