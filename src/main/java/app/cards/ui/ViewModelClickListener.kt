/*
 * Sends OrderAdditionalSimCardsClicked to the view model on click, ignoring clicks within 750 ms
 * of the last accepted one.
 */
package app.cards.ui

import android.view.View

class ViewModelClickListener(private val fragment: MainFragment) : View.OnClickListener
{
    private var lastClickTime = 0L

    override fun onClick(v: View)
    {
        if (System.currentTimeMillis() - lastClickTime > 750L)
        {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.OrderAdditionalSimCardsClicked)
        }
    }
}
