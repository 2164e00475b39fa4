/*
 * Sends the same SimCardUpdated event as the card details listener, but for a card already typed
 * as Existing, so no cast is needed.
 */
package app.cards.ui

import android.view.View
import app.sim2.Subscription

class CardOptionsClickListener(private val fragment: MainFragment, private val details: Subscription.Existing) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()
            // The event carries only whether a brineLor entry exists, not the entry itself, along
            // with the spending limit id taken from the card's SIM info.
            fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.SimCardUpdated(details.uuid,
                details.phoneNumber,
                details.offerUuid,
                details.simCardInfo.spendingLimitUuid,
                details.dataRoaming,
                details.dataRoamingEu,
                details.premiumNumbers,
                details.activatedAt,
                details.isSecondarySim,
                details.pendingState,
                details.name,
                details.isESim,
                details.brineLor != null,
                details.isSwapBlocked,
                details.uiStatus))
        }
    }
}
