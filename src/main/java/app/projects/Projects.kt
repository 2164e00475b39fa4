package app.projects

import app.recycle.RecycleProject

/** Kg picked in all projects together. */
val List<RecycleProject>.totalKg: Double
    get() = sumOf { it.kg }

/** Whether kg are picked in any project, so there is something to compensate. */
val List<RecycleProject>.hasAddonsToConnect: Boolean
    get() = any { it.kg > 0 }

/** The projects with no kg picked. */
fun List<RecycleProject>.clearAddonKg(): ArrayList<RecycleProject> =
    mapTo(ArrayList(size)) { it.copyWithDefaults() }

/** The projects with their kg controls shown only while compensating is available. */
fun List<RecycleProject>.withAddonsConnected(isCompensateAvailable: Boolean): List<RecycleProject> =
    map { it.copy(isActionBarEnabled = isCompensateAvailable) }
