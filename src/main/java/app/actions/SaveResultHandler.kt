/*
 * Receives the Boolean result of a compensate call. On true, it folds the chosen kg into the
 * carbon status, resets addon kg and republishes state. On false, it shows an error whose retry
 * resubmits the same items. The totals come from viewModel.projects, and newProjects is used only
 * for the retry.
 */
package app.actions

import app.portfolio3.CompensateParams
import app.projects.clearAddonKg
import app.projects.totalKg
import app.projects.withAddonsConnected
import be.undo.app.R

class SaveResultHandler(
    private val viewModel: ProjectsViewModel,
    private val newProjects: List<CompensateParams.Item>,
    private val animate: Boolean
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // Moves the selected kg into the compensated totals
            val compensatedKg = viewModel.projects.totalKg + viewModel.carbonStatus.compensationMonth
            val selectedKg = viewModel.projects.totalKg
            val carbonStatus = viewModel.carbonStatus
            // For example, month 30 with 20 kg chosen becomes month 50 and adds 20 to the total;
            // with emission 45, inCompensationLimit becomes true.
            viewModel.carbonStatus = carbonStatus.copy(
                compensationMonth = compensatedKg,
                compensationTotal = selectedKg + carbonStatus.compensationTotal,
                inCompensationLimit = carbonStatus.emission <= compensatedKg
            )
            viewModel.projects = viewModel.projects.clearAddonKg()
            // Runs after carbonStatus is replaced, so isCompensateAvailable sees the new monthly
            // figure.
            viewModel.projects = viewModel.projects.withAddonsConnected(viewModel.isCompensateAvailable)
            viewModel.emitCompensationState(animate)
        } else viewModel.emitViewEffect(
            ShowError(
                viewModel.strings.getString(R.string.default_error_text)
            ) { viewModel.saveProjects(newProjects, animate) }
        )
    }

}
