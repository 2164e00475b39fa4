/*
 * Vertical list manager for a picker that keeps one item in the middle of a container of known
 * height. The top and bottom padding let the first and last items reach the centre. A
 * LinearSnapHelper, attached when the view is attached, pulls the nearest child to the middle.
 * After each layout and scroll, updateItemStates tells the listener which children are near the
 * centre. Entering a drag triggers a vibration.
 */
package com.ralrolix.undo.brandbook.picker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.ralrolix.undo.brandbook.R
import kotlin.math.roundToInt
import app.ui.ext.vibrate

class CenterLayoutManager(
    val context: Context,
    val containerHeight: Int,
    firstItem: Int,
    val onItemPositionChangeListener: OnItemPositionChangeListener
) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

    val snapHelper = LinearSnapHelper()
    val halfContainerHeight = containerHeight / 2
    val itemHeight = context.resources.getDimensionPixelSize(R.dimen.picker_item_height)
    val halfItemHeight = itemHeight / 2
    var cachedHeight: Int? = null

    init {
        this.scrollToPosition(firstItem)
    }

    /**
     * Example: with containerHeight 300 and itemHeight 60, the top padding is 120 and the bottom
     * padding is 300 - 120 - 60 = 120, until cachedHeight replaces 60.
     */
    override fun getPaddingBottom(): Int = containerHeight - getPaddingTop() - (cachedHeight ?: itemHeight)

    /**
     * Rounds half the container but integer-divides the item height. With a container of 301 and
     * an item of 60, this gives 151 - 30 = 121.
     */
    override fun getPaddingTop(): Int = (containerHeight / 2f).roundToInt() - itemHeight / 2

    override fun onAttachedToWindow(view: RecyclerView) {
        snapHelper.attachToRecyclerView(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A failing super layout is swallowed, so item states and the snap below still run.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // layout failures are ignored
        }
        updateItemStates()
        val snapView = snapHelper.findSnapView(this) ?: return
        // Index 1 is the vertical distance. A nonzero value is scrolled at once, without
        // animation, so the snap view is centred right after layout.
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(this, snapView)!!
        if (snapDistance[1] != 0) scrollVerticallyBy(snapDistance[1], recycler, state)
    }

    override fun onScrollStateChanged(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) context.vibrate(50L, 2)
    }

    fun updateItemStates() {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view != null) {
                val startOffset = halfContainerHeight - halfItemHeight - (view.top - getTopDecorationHeight(view))
                // The view closest to the centre updates cachedHeight, which later changes the
                // padding returned by getPaddingBottom.
                if (Math.abs(startOffset) < cachedHeight ?: itemHeight) cachedHeight = view.measuredHeight
                // Example: with a container of 300 and an item of 60, a view with top 170 and no
                // decoration has offset 150 - 30 - 170 = -50. Since 50 < 60, it is reported as
                // centred.
                onItemPositionChangeListener.onPositionChanged(view, Math.abs(startOffset) < itemHeight)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var scrolled = 0
        // The constructor fixes VERTICAL, so this early return of 0 only applies if the
        // orientation is changed later.
        if (orientation != VERTICAL) return scrolled
        scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateItemStates()
        return scrolled
    }

    interface OnItemPositionChangeListener {

        fun onPositionChanged(view: View, isCentered: Boolean)
    }
}
