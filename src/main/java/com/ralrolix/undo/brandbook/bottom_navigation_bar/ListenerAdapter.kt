/*
 * Wraps a lambda as an OnItemSelectedListener; selectItem hands it the item id.
 */
package com.ralrolix.undo.brandbook.bottom_navigation_bar

internal class ListenerAdapter(
    private val block: (Int) -> Unit
): BottomNavigationBar.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        block(position)
    }
}
