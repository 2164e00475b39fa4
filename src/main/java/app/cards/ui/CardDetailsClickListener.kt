/*
 * Sends a SimCardUpdated event built from an existing card's fields to the view model, at most
 * once per 750 ms.
 */
package app.cards.ui

import android.view.View
import app.sim2.Subscription

class CardDetailsClickListener(private val fragment: MainFragment, private val item: Subscription) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        // lastClickTime starts at 0, so the first click always passes; after one accepted at 10
        // 000 ms, a click at 10 500 differs by 500 and is dropped, while one at 10 800 differs by
        // 800 and is accepted.
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()
            // The cast assumes this listener is only attached to existing cards; any other subtype
            // throws here.
            fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.SimCardUpdated((item as Subscription.Existing).uuid,
                item.phoneNumber,
                item.offerUuid,
                item.simCardInfo.spendingLimitUuid,
                item.dataRoaming,
                item.dataRoamingEu,
                item.premiumNumbers,
                item.activatedAt,
                item.isSecondarySim,
                item.pendingState,
                item.name,
                item.isESim,
                item.brineLor != null,
                item.isSwapBlocked,
                item.uiStatus))
        }
    }
}
