package app.sustainability.events

import androidx.lifecycle.viewModelScope
import app.projects.totalKg
import app.projects.withAddonsConnected
import app.portfolio3.GetCompensationParams
import app.recycle.RecycleProject
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.Result
import domain.AppError

/**
 * Folds a project-list result: a failure goes to ReloadWithAddonsErrorHandler, a success replaces
 * the view model's projects and updates its carbon totals.
 */
class ProjectsResultFold(private val viewModel: SustainabilityMainViewModel, private val flag: Boolean) :
    (Result<AppError, List<RecycleProject>>) -> Unit {
    override fun invoke(result: Result<AppError, List<RecycleProject>>) {
        return result.fold(
            ReloadWithAddonsErrorHandler(viewModel, flag),
            { response ->
                // Totals are taken from the projects held before this response is applied
                val totalKgFromUserProjects = viewModel.projects.totalKg
                // The kg picked in the previous projects are added to the month's and the total
                // compensation. For example, month 10, picked 5, emission 12 gives month 15 and
                // the emission within the compensation.
                viewModel.carbonStatus = viewModel.carbonStatus.copy(
                    compensationMonth = viewModel.carbonStatus.compensationMonth + totalKgFromUserProjects,
                    compensationTotal = viewModel.carbonStatus.compensationTotal + totalKgFromUserProjects,
                    inCompensationLimit = viewModel.carbonStatus.emission <= viewModel.carbonStatus.compensationMonth + totalKgFromUserProjects
                )
                viewModel.projects = response
                // The list order is reversed before the kg controls are set, so that step sees the
                // reversed order.
                viewModel.projects = viewModel.projects.reversed()
                viewModel.projects = viewModel.projects.withAddonsConnected(viewModel.isCompensateAvailable)
                viewModel.emitUpdate(flag)

                // The compensation result is ignored, so failures here never reach the user.
                viewModel.getCompensationByProject.run(
                    scope = viewModel.viewModelScope,
                    params = GetCompensationParams(""),
                    onResult = IgnoreResultHandler,
                )
            })
    }
}
