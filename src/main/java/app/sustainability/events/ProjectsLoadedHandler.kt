/*
 * Runs once the portfolio projects arrive: it stores them on the view model, then starts the
 * secondary-user check, whose result AddonsFoldLambda handles.
 */
package app.sustainability.events

import androidx.lifecycle.viewModelScope
import app.projects.withAddonsConnected
import app.recycle.RecycleProject
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel

/** Applies carbon status to projects and starts loading addons. Delegates to [SustainabilityMainViewModel]. */
class ProjectsLoadedHandler(
    private val viewModel: SustainabilityMainViewModel,
) : (List<RecycleProject>) -> Unit {
    override fun invoke(result: List<RecycleProject>) {
        // Reads isCompensateAvailable at the moment the projects arrive, and the list is stored
        // before the secondary-user check starts.
        viewModel.projects = result.withAddonsConnected(viewModel.isCompensateAvailable)
        viewModel.isSecondaryUserUseCase.run(
            scope = viewModel.viewModelScope,
            params = null,
            onResult = AddonsFoldLambda(viewModel),
        )
    }
}
