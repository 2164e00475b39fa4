/*
 * Adds linear spacing to a RecyclerView. The first dimension goes before the first item and after
 * the last item. The second dimension goes after every other item.
 */
package app.ui.spacing

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addSpacing(@DimenRes firstAndLastResId: Int, @DimenRes itemResId: Int) {
    addItemDecoration(
        LinearSpacingItemDecoration(
            resources.getDimension(firstAndLastResId).toInt(),
            resources.getDimension(firstAndLastResId).toInt(),
            resources.getDimension(itemResId).toInt()
        )
    )
}
