package app.cards.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.sim2.Subscription
import be.undo.app.R
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps the ViewPager2 as tall as the tallest nearby SIM card page and updates the content height while scrolling.
 *
 * Each height update also tells whether both the previous and the new page carry SIM card info.
 */
class SimCardPagerController {
    var pager: ViewPager2? = null
    var contentView: View? = null

    /**
     * State lives in this object, so one instance should be registered on one pager only.
     */
    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        private var scrollingForward = true
        private var bothPagesHaveSim = true
        // Set when the controller is built, while pager is still null, so this always starts at 0.
        private var currentPage = pager?.currentItem ?: 0
        private var lastOffset = 0f

        // Runs for every scroll frame, and each frame ends by applying the interpolated height.
        override fun onPageScrolled(position: Int, offset: Float, positionPixels: Int) {
            // an offset growing from a non-zero value means the pager is moving towards the next page
            val displayedPage = if (offset > lastOffset && lastOffset != 0f) position + 1 else position
            lastOffset = offset
            // Page statuses are looked up only when the displayed page changes, not on every
            // frame.
            if (displayedPage != currentPage) {
                scrollingForward = displayedPage > currentPage
                // Any exception while reading either page counts as "not both pages have SIM
                // info".
                bothPagesHaveSim = try {
                    val currentItem = pager?.adapter?.getItemViewType(currentPage)
                    val newCurrentItem = pager?.adapter?.getItemViewType(displayedPage)
                    val currentStatus = Subscription.Status.fromTypeId(currentItem)
                    val nextStatus = Subscription.Status.fromTypeId(newCurrentItem)
                    // True only when both statuses resolve to non-null and both report SIM card
                    // info.
                    currentStatus?.hasSimCardInfo() == true && nextStatus?.hasSimCardInfo() == true
                } catch (e: Exception) {
                    false
                }
                currentPage = displayedPage
            }
            applyScrollOffset(offset, position, bothPagesHaveSim, scrollingForward)
        }

        // Measures nearby pages again and snaps to the selected page's height, since offset 0
        // yields exactly currentHeight.
        override fun onPageSelected(position: Int) {
            updatePageHeight(position, pager?.height)
            applyScrollOffset(0f, position, bothPagesHaveSim, scrollingForward)
        }
    }

    /**
     * Pre-measure the tallest SIM card page so the ViewPager2 is big enough before scrolling.
     */
    fun updatePageHeight(position: Int, pagerHeight: Int?) {
        // Starting from the current pager height means this can grow the pager but never shrink
        // it.
        var maxHeight = pagerHeight ?: 0
        // Last valid index. With no adapter or no items this is -1, so the range below is empty.
        val adapterItemCount = (pager?.adapter?.itemCount ?: 0) - 1
        // Example: position 5 with 10 items measures pages 3..7. Position 0 measures pages 0..2.
        val startPosition = max(0, position - SURROUNDING_PAGE_COUNT)
        val endPosition = min(adapterItemCount, position + SURROUNDING_PAGE_COUNT)
        for (i in startPosition..endPosition) {
            // Pages the layout manager cannot return add 0 and never raise the maximum.
            val pageView = getPageLayoutManager()?.findViewByPosition(i)
            // Exact current width with unspecified height gives each page's natural height at that
            // width.
            val pageViewHeight = pageView?.let { view ->
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.measuredHeight
            } ?: 0
            if (pageViewHeight > maxHeight) {
                maxHeight = pageViewHeight
            }
        }
        // Layout params are left untouched when nothing positive was measured.
        if (maxHeight > 0) {
            pager?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams).let { layoutParams ->
                    maxHeight.let { height ->
                        layoutParams?.height = height
                        it.setLayoutParams(layoutParams)
                    }
                }
            }
        }
    }

    /**
     * Apply an offset to the SimCard height, causing it to scroll from current height to next height if any.
     */
    fun applyScrollOffset(offset: Float, position: Int, bothPagesHaveSim: Boolean, scrollingForward: Boolean): LinearLayoutManager? = getPageLayoutManager()?.also { pageLayoutManager ->
        pageLayoutManager.findViewByPosition(position)?.findViewById<ViewGroup>(R.id.mcvSimCard)?.let { currentPage ->
            pageLayoutManager.findViewByPosition(position + 1)?.findViewById<ViewGroup>(R.id.mcvSimCard)?.let { nextPage ->
                pager?.layoutParams?.let { pagerLayoutParams ->
                    val currentHeight = pagerLayoutParams.height - currentPage.height
                    val nextHeight = pagerLayoutParams.height - nextPage.height
                    // Linear blend by scroll offset. Current 100 and next 200 at offset 0.25 gives
                    // 125.
                    val heightOffset = ((nextHeight - currentHeight) * offset + currentHeight).toInt()
                    // Posted to run later on the content view's queue, not inside the scroll
                    // callback. Nothing is posted when either card, or the next page, cannot be
                    // found.
                    contentView?.post(
                        MarginUpdater(
                            this,
                            contentView?.layoutParams as? ViewGroup.MarginLayoutParams,
                            bothPagesHaveSim,
                            heightOffset,
                            scrollingForward,
                            nextHeight,
                            currentHeight
                        )
                    )
                }
            }
        }
    }

    /**
     * the ViewPager2 is backed by a RecyclerView in position 0, which uses the layout manager to measure the child views.
     */
    fun getPageLayoutManager(): LinearLayoutManager? = (pager?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager

    /**
     * Kept private so the measuring window stays an internal detail.
     */
    private companion object {
        // pages measured on each side of the selected one
        const val SURROUNDING_PAGE_COUNT = 2
    }
}
