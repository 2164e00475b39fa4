package app.village

import app.domain.addons.Result

class SubscriptionsLoadedHandler(
    private val viewModel: VillageMapViewModel,
    private val items: List<VillageMapViewModel.VillageFullItem>
) : (Result) -> Unit {

    override fun invoke(it: Result) {
        // On failure shows an error; on success builds the pager and map for these items.
        it.fold(ShowErrorHandler(viewModel),
            VillageMapLoadHandler(viewModel, items))
    }
}
