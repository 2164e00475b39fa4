/*
 * Opens addon management on a help click by sending ManageAddonsClicked, the same event
 * LimitInfoClickListener sends, behind a 750 ms click guard.
 */
package app.cards.ui

import android.view.View

class LimitHelpClickListener(private val fragment: MainFragment) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.ManageAddonsClicked)
        }
    }
}
