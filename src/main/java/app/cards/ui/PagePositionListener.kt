/*
 * Reports each newly selected pager page index to the view model as a SimCardPageChanged event.
 */
package app.cards.ui

import androidx.viewpager2.widget.ViewPager2

class PagePositionListener(private val fragment: MainFragment) : ViewPager2.OnPageChangeCallback()
{
    override fun onPageSelected(position: Int)
    {
        fragment.viewModel.handleViewEvent(SimCardsViewModel.ViewEvent.SimCardPageChanged(position))
    }
}
