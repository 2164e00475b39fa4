/*
 * Folds an add-ons fetch into the first full screen state. A failure shows the error with a retry
 * that calls loadAddons again. A success keeps only the offset recycle add-ons not yet selected,
 * then posts one InitUi built from the view model's current state.
 */
package app.sustainability.events

import addons2.Addon
import addons2.RecycleAddon
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.Result
import domain.AppError

class AddonsResultFold(private val viewModel: SustainabilityMainViewModel) :
    (Result<AppError, List<Addon>>) -> Unit {
    override fun invoke(result: Result<AppError, List<Addon>>) {
        return result.fold({
            SustainabilityMainViewModel.showError(viewModel, it) { SustainabilityMainViewModel.loadAddons(viewModel) }
        },
            { response ->
                val availableAddons =
                    response.filterIsInstance<RecycleAddon>()
                        .filter { it.type == RecycleAddon.AddonType.OFFSET && !it.isSelected }
                // canBuyAddons needs an unselected offset add-on, a non-secondary user and a SIM
                // card, while isCompensateButtonVisible copies the view model's own canBuyAddons
                // instead. For example, two offset add-ons that are both selected leave the list
                // empty, so canBuyAddons is false.
                viewModel.postAction(
                    InitUi(
                        carbonStatus = viewModel.carbonStatus,
                        projects = viewModel.projects,
                        isCompensateAvailable = viewModel.isCompensateAvailable,
                        availableKgForCompensate = viewModel.totalRemainingKg,
                        compensateProgressPercent = viewModel.progressPercent,
                        isCompensateButtonVisible = viewModel.canBuyAddons,
                        canBuyAddons = availableAddons.isNotEmpty() && !viewModel.isSecondaryUser && viewModel.carbonStatus.hasSimCard,
                        availableAddons = availableAddons,
                        mainSimIsActivated = viewModel.carbonStatus.hasSimCard,
                        villagePreviewProject = viewModel.villageItem,
                    )
                )
            })
    }
}
