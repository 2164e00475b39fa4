/*
 * Supplies the item view's bg_black colour, used lazily as its selected colour.
 */
package app.bottomnav

import com.ralrolix.undo.brandbook.R

internal class BackgroundColorProvider(private val itemView: BottomNavigationItemView): () -> Int {

    override fun invoke() = itemView.resources.getColor(R.color.bg_black, null)
}
