/*
 * On a successful load, this records whether any offers came back and posts them as Loaded. An
 * empty list keeps hasOffers false.
 */
package app.offers2

class OffersLoadedHandler(private val viewModel: OffersViewModel) :
    (List<RecyclerOffer>) -> Unit {
    override fun invoke(offers: List<RecyclerOffer>) {
        viewModel.resetState()
        viewModel.hasOffers = offers.isNotEmpty()
        viewModel.postAction(OffersViewModel.OffersState.Loaded(offers))
    }
}
