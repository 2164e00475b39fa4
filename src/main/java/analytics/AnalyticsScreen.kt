/*
 * Re-exports two Screen constants under AnalyticsScreen, and Screen itself as FirebaseScreens, so
 * imports from package analytics resolve.
 */
package analytics

import screen.Screen

/** The screens under the names the tariff change screen imports them by. */
typealias FirebaseScreens = Screen

object AnalyticsScreen {
    val SCREEN_CHANGE_TARIFF_CONFIRMATION = Screen.SCREEN_CHANGE_TARIFF_CONFIRMATION
    val SCREEN_SUCCESS_TARIFF_CHANGED = Screen.SCREEN_SUCCESS_TARIFF_CHANGED
}
