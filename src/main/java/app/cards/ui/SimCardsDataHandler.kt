/*
 * Applies a loaded SimCardsData to SimCardsViewModel. It copies the data's fields into view-model
 * state and posts a SimCardListUpdate built from the filtered cards. It then starts one or two use
 * cases whose results go to no-op consumers.
 */
package app.cards.ui

import androidx.lifecycle.viewModelScope
import app.simcards.SimCardsData
import delivery.StartDeliveryParams

class SimCardsDataHandler(private val viewModel: SimCardsViewModel) : (SimCardsData) -> Unit {
    override fun invoke(simCardsData: SimCardsData) {
        viewModel.simCardLimit = simCardsData.maxCount
        viewModel.simCards = simCardsData.simCards
        viewModel.isSecondaryUser = simCardsData.isSecondaryUser
        viewModel.isBusiness = simCardsData.isBusiness
        viewModel.orderInProgress = simCardsData.isFraudUser
        viewModel.canOrder = simCardsData.canCreateOrder
        viewModel.orderLoading = simCardsData.hasSuspended
        viewModel.today = simCardsData.customerCreatedAt

        // Filters from simCardsData directly, using the same values just stored on the view model.
        val items = SimCardsViewModel.filterSimCards(
            simCardsData.maxCount, simCardsData.simCards, simCardsData.isSecondaryUser, simCardsData.isBusiness
        )
        viewModel.postAction(SimCardsViewModel.ViewUpdate.SimCardListUpdate(items))

        val startDeliveryParams = StartDeliveryParams(
            simCardsData.simCardsUuidsToActivate
        )
        // Started in viewModelScope, which is cancelled when the view model is cleared.
        viewModel.simCardUseCase.execute(
            viewModel.viewModelScope, startDeliveryParams, NoOpConsumerOne
        )
        // orderUseCase runs only when isFirebaseTokenNull is true, with null params.
        if (simCardsData.isFirebaseTokenNull) {
            viewModel.orderUseCase.execute(
                viewModel.viewModelScope, null, NoOpConsumerTwo
            )
        }
    }
}
