package app.sustainability.events

import androidx.lifecycle.viewModelScope
import app.recycle.RecycleProject
import com.ralrolix.undo.ui.sustainability.main.ProjectsFetchErrorHandler
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.Result
import domain.AppError

/**
 * On success, starts FetchProjectsLauncher through actionController. Failures go to
 * ProjectsFetchErrorHandler.
 */
class ProjectsFetchFold(private val viewModel: SustainabilityMainViewModel) :
    (Result<AppError, List<RecycleProject>>) -> Unit {
    override fun invoke(result: Result<AppError, List<RecycleProject>>) {
        // The success value is not read. Only the fact of success triggers the launch.
        return result.fold({
            viewModel.actionController.launch(
                viewModel.viewModelScope,
                null,
                FetchProjectsLauncher(viewModel),
            )
        },
            ProjectsFetchErrorHandler(viewModel))
    }
}
