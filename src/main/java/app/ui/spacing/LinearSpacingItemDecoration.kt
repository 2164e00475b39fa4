/*
 * Spaces the items of a LinearLayoutManager list along its scroll axis: left/right when
 * horizontal, top/bottom when vertical. The first item gets leading spacing and the last gets
 * trailing spacing. Every other item only gets itemSpacing after itself.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingItemDecoration(
    private val firstItemSpacing: Int,
    private val lastItemSpacing: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // The cast throws if the layout manager is not a LinearLayoutManager, or is absent.
        val orientation = (parent.layoutManager as LinearLayoutManager).orientation
        val adapter = parent.adapter ?: return

        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.right = if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    lastItemSpacing
                } else {
                    itemSpacing
                }
                outRect.left = if (parent.getChildAdapterPosition(view) == 0) {
                    firstItemSpacing
                } else {
                    // The leading side is 0 for non-first items, so the gap between two items is
                    // one itemSpacing, not two.
                    0
                }
            }
            RecyclerView.VERTICAL -> {
                outRect.bottom = if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    lastItemSpacing
                } else {
                    itemSpacing
                }
                outRect.top = if (parent.getChildAdapterPosition(view) == 0) {
                    firstItemSpacing
                } else {
                    0
                }
            }
        }
    }
}
