/*
 * Sends each selected page to the view model as ItemsPagerMoved; ViewPager2 also calls
 * onPageSelected when the page is changed from code.
 */
package app.village

import androidx.viewpager2.widget.ViewPager2

/**
 * Tells the view model which card the user scrolled the pager to, so the map follows it.
 */
class PageChangeListener(private val fragment: VillageMapFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.obtainEvent(VillageMapViewModel.UserAction.ItemsPagerMoved(position))
    }
}
