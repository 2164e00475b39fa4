/*
 * Runs the view model's SIM card load when invoked.
 */
package app.cards.ui

class SimCardsLoadAction(private val viewModel: SimCardsViewModel):()->Unit
{
    override fun invoke()
    {
        viewModel.loadSimCards()
    }

}
