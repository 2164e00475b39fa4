/*
 * Zero-argument callback that, each time it is invoked, saves its project items to its
 * ProjectsViewModel along with the addons flag.
 */
package app.actions

import app.portfolio3.CompensateParams
import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) declares arity zero, matching the () -> Unit type.
 */
class ProjectsUpdateAction(val projectsStore: ProjectsViewModel,
                           val projects: List<CompensateParams.Item>,
                           val areThereAddonsToConnect : Boolean) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        projectsStore.saveProjects(projects, areThereAddonsToConnect)
    }
}
