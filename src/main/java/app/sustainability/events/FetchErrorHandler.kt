package app.sustainability.events

import domain.AppError
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel

/** Handles errors from the projects fetch; delegates to [SustainabilityMainViewModel.showError]. */
class FetchErrorHandler(
    private val viewModel: SustainabilityMainViewModel,
) : (AppError) -> Unit {
    /**
     * Passes a fresh ReloadProjectsAction as the retry callback, so retrying after this error also
     * retries the village load when needed.
     */
    override fun invoke(error: AppError) {
        SustainabilityMainViewModel.showError(viewModel, error, ReloadProjectsAction(viewModel))
    }
}
