package app.sustainability.events

import com.ralrolix.undo.ui.sustainability.main.LoadResultHandler
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.AppError
import domain.Result
import undo.domain.carbon.CarbonStatus

/**
 * Folds the carbon status: on success LoadResultHandler takes it and starts the projects fetch;
 * a failure shows the error with a retry that fetches the status from the server.
 */
class ProjectsFetchFold(private val viewModel: SustainabilityMainViewModel) :
    (Result<AppError, CarbonStatus>) -> Unit {
    override fun invoke(result: Result<AppError, CarbonStatus>) {
        return result.fold({
            SustainabilityMainViewModel.showError(viewModel, it) { viewModel.handleEvent(DismissErrorClicked) }
        },
            LoadResultHandler(viewModel))
    }
}
