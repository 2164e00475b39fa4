/*
 * Lists the three bottom-bar entries, each pairing a menu id with an icon and a title resource.
 */
package app.bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralrolix.undo.brandbook.R

/**
 * bind makes id the view's id, and the click listener passes that id back to selectItem, so each
 * entry needs its own id.
 */
internal enum class BottomNavigationItem(val id: Int, @param:DrawableRes val drawableRes: Int, @param:StringRes val titleRes: Int) {

    SUSTAINABILITY(
        id = R.id.menu_sustainability,
        drawableRes = R.drawable.ic_menu_sustainability,
        titleRes = R.string.bottom_navigation_bar_sustainability_text,
    ),

    TARIFF(
        id = R.id.menu_tariff,
        drawableRes = R.drawable.ic_menu_tariff,
        titleRes = R.string.bottom_navigation_bar_tariff_text,
    ),

    MORE(
        id = R.id.menu_more,
        drawableRes = R.drawable.ic_menu_more,
        titleRes = R.string.bottom_navigation_bar_more_text,
    ),
}
