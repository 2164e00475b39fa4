/*
 * Splits the main-SIM subscriptions Result: an AppError goes to ShowErrorHandler, the
 * subscriptions to VillageMapLoadHandler along with the items given at construction.
 */
package app.village

import domain.Result
import domain.AppError

class SubscriptionsLoadedHandler(
    private val viewModel: VillageMapViewModel,
    private val items: List<VillageMapViewModel.VillageFullItem>
) : (Result<AppError, app.domain.addons.MainSimSubscriptions>) -> Unit {

    override fun invoke(it: Result<AppError, app.domain.addons.MainSimSubscriptions>) {
        it.fold(ShowErrorHandler(viewModel),
            VillageMapLoadHandler(viewModel, items))
    }
}
