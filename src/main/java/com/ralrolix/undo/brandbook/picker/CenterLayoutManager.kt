package com.ralrolix.undo.brandbook.picker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t_2
import com.ralrolix.undo.brandbook.R
import kotlin.math.roundToInt
import app.ui.ext.AddonsParams

/**
 * Vertical picker layout that snaps an item to the container centre and reports to the listener
 * whether each visible view is centered.
 */
class CenterLayoutManager(
    val context: Context,
    val containerHeight: Int,
    firstItem: Int,
    val onItemPositionChangeListener: OnItemPositionChangeListener
) : LinearLayoutManager(LinearLayoutManager.VERTICAL) {

    val snapHelper = t_2()
    /**
     * Integer halves; an odd container height of 301 gives 150.
     */
    val halfContainerHeight = containerHeight / 2
    val itemHeight = context.resources.getDimensionPixelSize(R.dimen.picker_item_height)
    val halfItemHeight = itemHeight / 2
    var cachedHeight: Int? = null

    init {
        this.u0(firstItem)
    }

    /**
     * Padding around the centred slot uses the last measured centred item height, or the dimen
     * height before any measurement.
     */
    override fun E(): Int = H() - (cachedHeight ?: itemHeight)

    /**
     * Top offset that centres one item; container 300 and item 48 give 150 - 24 = 126.
     */
    override fun H(): Int = (containerHeight / 2f).roundToInt() - itemHeight / 2

    override fun U(view: RecyclerView) {
        snapHelper.a(view)
    }

    override fun g0(recycler: RecyclerView.u_2, state: RecyclerView.z_2) {
        try {
            // Exceptions from the base layout are swallowed so states and snapping still run
            // afterwards.
            super.g0(recycler, state)
        } catch (e: Exception) {
            // layout failures are ignored
        }
        updateItemStates()
        val snapView = snapHelper.d(this) ?: return
        val snapDistance = snapHelper.b(this, snapView)
        // Only the vertical component of the snap distance is applied.
        if (snapDistance[1] != 0) v0(snapDistance[1], recycler, state)
    }

    override fun k0(newState: Int) {
        // Fires only when a drag starts, not on settling or idle.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) context.AddonsParams(50L, 2)
    }

    fun updateItemStates() {
        for (i in 0 until x()) {
            val view = w(i)
            if (view != null) {
                val startOffset = halfContainerHeight - halfItemHeight - (view.top - RecyclerView.n_2.M(view))
                // The view closest to the centre updates cachedHeight, which later changes the
                // padding returned by E.
                if (Math.abs(startOffset) < cachedHeight ?: itemHeight) cachedHeight = view.measuredHeight
                onItemPositionChangeListener.onPositionChanged(view, Math.abs(startOffset) < itemHeight)
            }
        }
    }

    /**
     * States are refreshed after every scroll so listeners track the centred item as it moves.
     */
    override fun v0(dy: Int, recycler: RecyclerView.u_2, state: RecyclerView.z_2): Int {
        var scrolled = 0
        if (p != VERTICAL) return scrolled
        scrolled = super.v0(dy, recycler, state)
        updateItemStates()
        return scrolled
    }

    interface OnItemPositionChangeListener {

        fun onPositionChanged(view: View, isCentered: Boolean)
    }
}
