package app.sustainability.events

import androidx.lifecycle.viewModelScope
import app.accountsettings.adjustedForRecycle
import app.accountsettings.kgRemained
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
                val totalKgFromUserProjects = viewModel.projects.kgRemained()
                // The kg remaining on the previous projects is added to both total and
                // compensated, and kgUsed resets to zero. For example, kgTotal 10, remained 5,
                // kgNeeded 12 gives kgTotal 15 and compensated true.
                viewModel.carbonStatus = viewModel.carbonStatus.copy(
                    kgUsed = 0.0,
                    kgTotal = viewModel.carbonStatus.kgTotal + totalKgFromUserProjects,
                    kgCompensated = viewModel.carbonStatus.kgCompensated + totalKgFromUserProjects,
                    compensated = viewModel.carbonStatus.kgNeeded <= viewModel.carbonStatus.kgTotal + totalKgFromUserProjects
                )
                viewModel.projects = response
                // The list order is reversed before adjustedForRecycle runs, so that step sees the
                // reversed order.
                viewModel.projects = viewModel.projects.reversed()
                viewModel.projects = viewModel.projects.adjustedForRecycle(viewModel.isCompensateAvailable())
                viewModel.updateCompensationFlag(flag)

                // The compensation result is ignored, so failures here never reach the user.
                viewModel.compensationController.launch(
                    viewModel.viewModelScope,
                    GetCompensationParams(""),
                    IgnoreResultHandler,
                )
            })
    }
}
