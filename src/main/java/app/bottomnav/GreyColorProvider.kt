/*
 * Supplies the item view's grey3 colour, used lazily as its unselected colour.
 */
package app.bottomnav

import com.ralrolix.undo.brandbook.R

internal class GreyColorProvider(private val itemView: BottomNavigationItemView): () -> Int {

    override fun invoke() = itemView.resources.getColor(R.color.grey3, null)
}
