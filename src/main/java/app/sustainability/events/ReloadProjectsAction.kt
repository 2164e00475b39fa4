package app.sustainability.events

import androidx.lifecycle.viewModelScope
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel

/** Retry action: reloads projects, and the village map item if it has not been loaded yet. */
class ReloadProjectsAction(
    private val viewModel: SustainabilityMainViewModel,
) : () -> Unit {
    /**
     * Projects are always refetched on retry; their result goes through FetchProjectsLauncher, so
     * a repeated failure shows the error again.
     */
    override fun invoke() {
        viewModel.getPortfolioProjects.run(
            scope = viewModel.viewModelScope,
            params = null,
            onResult = FetchProjectsLauncher(viewModel),
        )
        // The village map item is only requested while it is still null, so a retry never reloads
        // it once it is set.
        if (viewModel.villageItem == null) {
            viewModel.getVillageProjects.run(
                scope = viewModel.viewModelScope,
                params = null,
                onResult = LoadVillageProjectsAction(viewModel),
            )
        }
    }
}
