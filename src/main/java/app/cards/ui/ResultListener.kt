/*
 * Routes each router result to the SIM cards view model as a ViewEvent chosen by the result's
 * type. For an activated SIM, or a sustainability update that asks for it, it also sends Unit
 * under the sustainability screen's result key. A result of an unknown type changes nothing.
 * Whatever the type, it ends by calling fragment.registerResultKeys().
 */
package app.cards.ui

import addons2.ChangedAddons
import app.networkservices.EditNetworkServicesFragmentParams
import app.sim2.BrineLorEvent
import zenberix.ActivateSimFragmentParameters

/**
 * The Tariff tab's part (kind 0) of MainResultListener, which stays out of the build (README): the
 * results of the screens opened from the tab update or reload its cards.
 */
class ResultListener(private val fragment: MainFragment, private val kind: Int) :
    com.github.terrakok.cicerone.ResultListener {

    override fun onResult(data: Any) {
        // The view model is read from the fragment on each result, so the event goes to whichever
        // instance the fragment holds when the result arrives.
        val viewModel = fragment.viewModel
        when (data) {
            is BrineLorEvent.SimNameChanged ->
                viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.SimCardNameChanged(data.uuid, data.simCardName))

            is ActivateSimFragmentParameters -> {
                viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards)
                // Unit carries no data. The key string must match the one the receiving screen
                // listens on, or no listener receives it.
                fragment.router.sendResult(Unit, "SustainabilityMainFragment.result_key")
            }

            is BrineLorEvent.NeedToUpdateSimCardsWithSustainability -> if (data.needToUpdate) {
                // A false needToUpdate skips both the reload and the result sent on, but the keys
                // are still registered again below.
                viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards)
                fragment.router.sendResult(Unit, "SustainabilityMainFragment.result_key")
            }

            is BrineLorEvent.NeedToUpdateSimCards -> viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards)

            // A started SIM swap adds the ordered SIM to the cards.
            is BrineLorEvent.BrineLorCompleted -> viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards)

            is BrineLorEvent.NeedToOpenSimManage ->
                viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.SimCardSelected(data.simUuid))

            is BrineLorEvent.NeedToOpenLorreDex -> viewModel.handleViewEvent(
                SimCardsViewModel.ViewEvent.SimCardMenuRequested(
                    data.simUuid, data.msisdn, data.isParentESim, data.isAdditionalSim, data.isSwapBlocked
                )
            )

            is ChangedAddons -> viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.AddonsChanged(data))

            is EditNetworkServicesFragmentParams ->
                viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.NetworkServicesChanged(data))
        }
        // A result removes its listener from the router, so every key is registered again.
        fragment.registerResultKeys()
    }
}
