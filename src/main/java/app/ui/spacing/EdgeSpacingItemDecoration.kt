/*
 * Sets each RecyclerView item's left and right offsets. The first item gets the start-edge value
 * on its left and the last item gets the end-edge value on its right. All other sides get the
 * inner values.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingItemDecoration(
    private val startEdgeSpacing: Int,
    private val endEdgeSpacing: Int,
    private val startSpacing: Int,
    private val endSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // With no adapter, the offsets are left unchanged.
        val adapter = parent.adapter ?: return

        outRect.right = if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            endEdgeSpacing
        } else {
            endSpacing
        }
        // With one item, position 0 is also itemCount - 1, so that item takes both edge values.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) {
            startEdgeSpacing
        } else {
            startSpacing
        }
    }
}
