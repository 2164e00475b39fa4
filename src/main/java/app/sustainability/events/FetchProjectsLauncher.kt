/*
 * Receives the portfolio projects fetch result and splits it by outcome: an AppError goes to
 * FetchErrorHandler, which shows the error with a reload retry, and a project list goes to
 * ProjectsLoadedHandler.
 */
package app.sustainability.events

import app.recycle.RecycleProject
import domain.Result
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.AppError

/** Runner result: fold projects result to error/success handlers. Delegates to [SustainabilityMainViewModel]. */
class FetchProjectsLauncher(
    private val viewModel: SustainabilityMainViewModel,
) : (Result<AppError, List<RecycleProject>>) -> Unit {
    override fun invoke(projectsResult: Result<AppError, List<RecycleProject>>) {
        projectsResult.fold(FetchErrorHandler(viewModel), ProjectsLoadedHandler(viewModel))
    }
}
