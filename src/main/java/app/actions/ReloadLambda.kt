/*
 * Retries a save by calling the owner's saveProjects with the captured entries and enabled flag.
 */
package app.actions

import app.portfolio3.CompensateParams
import kotlin.jvm.internal.Lambda

class ReloadLambda(val owner: ProjectsViewModel, val entries: List<CompensateParams.Item>, val enabled: Boolean) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        owner.saveProjects(entries, enabled)
        return Unit
    }
}
