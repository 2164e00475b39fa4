/*
 * Starts eSim installation for a card that is not yet installed, sending its uuid and
 * secondary-SIM flag to the view model at most once per 750 ms.
 */
package app.cards.ui

import android.view.View
import app.sim2.Subscription

class ReviewClickListener(private val fragment: MainFragment, private val item: Subscription) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.InstallESim(item.uuid,(item as Subscription.ESimNonInstalled).isSecondarySim))
        }
    }
}
