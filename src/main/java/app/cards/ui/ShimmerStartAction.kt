/*
 * Requests a SIM card reload from the view model, then starts the fragment's shimmer.
 */
package app.cards.ui

class ShimmerStartAction(private val fragment: MainFragment):()->Unit
{
    override fun invoke()
    {
        fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards)
        fragment.startShimmer()
    }

}
