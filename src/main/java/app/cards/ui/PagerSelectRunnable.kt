/*
 * Scrolls the pager, with animation, to the view model's selected position as read when the
 * runnable runs, not when it is built.
 */
package app.cards.ui

import androidx.viewpager2.widget.ViewPager2

class PagerSelectRunnable(private val pager: ViewPager2,private val fragment: MainFragment) : Runnable
{
    override fun run()
    {
        pager.setCurrentItem(fragment.viewModel.selectedPosition, true)
    }
}
