/*
 * Fetches spending limits with no input in the view model's scope, passing the result to
 * SpendingLimitsLoader.
 */
package app.cards.ui

import androidx.lifecycle.viewModelScope

class SpendingLimitsLoadAction(private val viewModel: SimCardsViewModel):()->Unit
{
    override fun invoke()
    {
        viewModel.fetchOffersUseCase.execute(viewModel.viewModelScope, null, SpendingLimitsLoader(viewModel))
    }

}
