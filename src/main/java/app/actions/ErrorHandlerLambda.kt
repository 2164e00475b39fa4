/*
 * Reports an AppError through the owner's showError and offers a retry callback.
 */
package app.actions

import app.portfolio3.CompensateParams
import kotlin.jvm.internal.Lambda
import domain.AppError

class ErrorHandlerLambda(val owner: ProjectsViewModel, val entries: List<CompensateParams.Item>, val enabled: Boolean) : Lambda<Unit>(1), Function1<AppError, Unit> {
    override fun invoke(error: AppError): Unit {
        // The retry reruns saveProjects with the same captured entries and enabled flag.
        owner.showError(error, ReloadLambda(owner, entries, enabled))
        return Unit
    }
}
