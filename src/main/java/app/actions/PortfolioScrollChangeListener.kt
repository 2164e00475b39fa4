/*
 * Maps each scroll position to PortfolioFragment.scrollState and then asks the fragment to
 * recolour, so this state field is shared with the fragment's refresh logic.
 */
package app.actions

import androidx.core.widget.NestedScrollView
import databinding.FragmentPortfolioBinding

/**
 * Turns the toolbar dark once the list scrolls past the portfolio title and back to blue above
 * it; a running refresh keeps its own style.
 */
class PortfolioScrollChangeListener(
    private val binding: FragmentPortfolioBinding,
    private val fragment: PortfolioFragment,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Returning early keeps REFRESHING and skips updateColors, so scrolling during a refresh
        // never overwrites that state.
        if (fragment.scrollState == PortfolioFragment.ScrollState.REFRESHING) return
        // Compares scrollY with the title's top offset in its parent; with top at 300, a scrollY
        // of 300 gives IDLE_ON_DESCRIPTION and 299 gives IDLE_ON_TOP.
        fragment.scrollState = if (scrollY >= binding.tvPortfolioTitle.top) {
            PortfolioFragment.ScrollState.IDLE_ON_DESCRIPTION
        } else {
            PortfolioFragment.ScrollState.IDLE_ON_TOP
        }
        fragment.updateColors()
    }
}
