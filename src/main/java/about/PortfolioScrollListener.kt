/*
 * Sets the toolbar color on each scroll by comparing scrollY with the title's bottom edge: with
 * the bottom at 300, 299 is blue and 300 is not. Colors reapply only when the fragment's flag
 * changes.
 */
package about

import androidx.core.widget.NestedScrollView

/**
 * Keeps the blue toolbar while the title is in view and turns it dark grey once the content
 * scrolls past it.
 */
class PortfolioScrollListener(
    private val fragment: AboutPortfolioFragment,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val isBlueTheme = scrollY < fragment.binding.tvTitle.bottom
        if (isBlueTheme != fragment.isBlueTheme) {
            fragment.isBlueTheme = isBlueTheme
            fragment.applyThemeColors()
        }
    }
}
