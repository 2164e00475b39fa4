/*
 * Starts the eSim install use case for one card in the view model's scope, and routes its outcome
 * to ActivationResultHandler with the same card id and flags.
 */
package app.cards.ui

import androidx.lifecycle.viewModelScope
import domain.LoginRequest2

class ActivationRequestAction(private val viewModel: SimCardsViewModel
, private val cardId: String
, private val showLoading: Boolean
, private val forceReload: Boolean):()->Unit
{
    override fun invoke()
    {
        viewModel.installESimUseCase.execute(viewModel.viewModelScope, LoginRequest2(cardId),
            ActivationResultHandler(viewModel, cardId, showLoading, forceReload))
    }

}
