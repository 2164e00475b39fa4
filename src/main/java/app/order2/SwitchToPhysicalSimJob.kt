package app.order2

import kotlinx.coroutines.delay
import offerdetails.OfferDetailsViewModel.OrderAction

internal suspend fun OfferDetailsViewModel.switchToPhysicalSimJob() {
    // Waits two seconds before posting the switch; cancelling the calling coroutine during the
    // delay drops the action.
    delay(2000)
    postAction(OrderAction.SwitchToPhysicalSim)
}
