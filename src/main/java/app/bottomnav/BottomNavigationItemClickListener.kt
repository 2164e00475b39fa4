/*
 * Turns a tap on an item view into selecting that item on the bar by view id, with notification.
 */
package app.bottomnav

import android.view.View
import com.ralrolix.undo.brandbook.bottom_navigation_bar.BottomNavigationBar

internal class BottomNavigationItemClickListener(
    private val bar: BottomNavigationBar,
): (View) -> Unit {

    override fun invoke(view: View) {
        bar.selectItem(view.id, isSelected = true, notify = true)
    }
}
