/*
 * Gives each item at an even adapter position a right offset equal to the size_4 dimension.
 * Positions 0, 2 and 4 get it, and odd positions get none.
 */
package app.devices.emissions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.undo.app.R

class ItemSpacingDecoration(private val rv: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = rv.resources.getDimensionPixelOffset(R.dimen.size_4)
        }
    }
}
