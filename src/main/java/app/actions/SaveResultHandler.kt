package app.actions

import app.portfolio3.CompensateParams
import app.projects.normalizeProjects
import app.projects.totalKg
import app.projects.updateCompensateFlags
import be.undo.app.R

class SaveResultHandler(
    private val viewModel: ProjectsViewModel,
    private val newProjects: List<CompensateParams.CompensationItem>,
    private val animate: Boolean
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // Moves the selected kg into the compensated totals
            val compensatedKg = viewModel.projects.totalKg + viewModel.carbonStatus.compensatedKg
            val selectedKg = viewModel.projects.totalKg
            val carbonStatus = viewModel.carbonStatus
            viewModel.carbonStatus = carbonStatus.copy(
                compensatedKg = compensatedKg,
                lifetimeCompensatedKg = selectedKg + carbonStatus.lifetimeCompensatedKg,
                isTargetReached = carbonStatus.targetKg <= compensatedKg
            )
            viewModel.projects = viewModel.projects.normalizeProjects()
            // Runs after carbonStatus is updated so the flags reflect the kg now compensated.
            viewModel.projects = viewModel.projects.updateCompensateFlags(viewModel.isCompensateAvailable)
            viewModel.emitCompensationState(animate)
        } else viewModel.postAction(
            ShowError(
                viewModel.strings.getString(R.string.default_error_text)
            ) { viewModel.saveProjects(newProjects, animate) }
        )
    }

}
