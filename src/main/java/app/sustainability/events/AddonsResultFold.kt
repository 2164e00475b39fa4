package app.sustainability.events

import addons2.RecycleAddon
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainViewModel
import domain.Result
import domain.AppError

/**
 * Builds InitUi from the addon response. A failure reports the error with loadAddons as the retry.
 */
class AddonsResultFold(private val viewModel: SustainabilityMainViewModel) :
    (Result<AppError, List<Any>>) -> Unit {
    override fun invoke(result: Result<AppError, List<Any>>) {
        return result.fold({
            viewModel.handleError(it, viewModel::loadAddons)
        },
            { response ->
                val availableAddons =
                    response.filterIsInstance(RecycleAddon::class.java)
                        .filter { it.addonType == RecycleAddon.AddonType.OFFSET && !it.addonSelected }
                // Buying requires at least one such addon, no load in progress and an activated
                // main SIM. Each of these alone blocks it.
                viewModel.postAction(
                    InitUi(
                        carbonStatus = viewModel.carbonStatus,
                        projects = viewModel.projects,
                        isCompensateAvailable = viewModel.isCompensateAvailable(),
                        availableKgForCompensate = viewModel.availableKgForCompensate(),
                        compensateProgressPercent = viewModel.compensateProgressPercent(),
                        isCompensateButtonVisible = viewModel.isCompensateButtonVisible(),
                        canBuyAddons = availableAddons.isNotEmpty() && !viewModel.isLoading && viewModel.carbonStatus.mainSimIsActivated,
                        availableAddons = availableAddons,
                        mainSimIsActivated = viewModel.carbonStatus.mainSimIsActivated,
                        villagePreviewProject = viewModel.villagePreviewProject,
                    )
                )
            })
    }
}
