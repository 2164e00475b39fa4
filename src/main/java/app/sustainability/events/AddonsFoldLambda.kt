package app.sustainability.events

import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.Result
import domain.AppError

/**
 * On failure, reports the error with no retry. On success, stores the Boolean as isSecondaryUser and
 * then reloads addons.
 */
class AddonsFoldLambda(private val viewModel: SustainabilityMainViewModel) :
    (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) {
        return result.fold({
            SustainabilityMainViewModel.showError(viewModel, it, NoOpAction)
        },
            {
                // Set before loadAddons so canBuyAddons reads the new value.
                viewModel.isSecondaryUser = it
                SustainabilityMainViewModel.loadAddons(viewModel)
            })
    }
}
