/*
 * Keeps the container in step with its pager. Each selected page is stored through the container.
 * The home fragment's navigator shows only on the home page, and the navigation bar colour follows
 * the page.
 */
package app.sustainability

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.tabs.HomeFragment

class PagePageChangeCallback(
    private val owner: SustainabilityContainerFragment,
    private val pager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // Settling turns swiping back on, even after an UpdateSwipePagesAvailability action had
        // turned it off.
        if (state == ViewPager2.SCROLL_STATE_SETTLING) {
            pager.isUserInputEnabled = true
        }
    }

    override fun onPageSelected(position: Int) {
        // False because the pager already shows this page.
        owner.requestPage(position, needScrollToPosition = false)

        val pagerView = owner.binding.pager
        val isHomePage = owner.adapter?.homePagePosition() == position

        val parent = owner.parentFragment
        val homeFragment = parent as? HomeFragment
        if (isHomePage) {
            homeFragment?.binding?.navigator?.isVisible = true
        } else {
            homeFragment?.binding?.navigator?.isGone = true
        }

        owner.updateNavigationBarColor(position)
    }
}
