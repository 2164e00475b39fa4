package navigation

import analytics.trackScreen
import androidx.fragment.app.Fragment
import screen.Screen

/** The analytics screen view (analytics.trackScreen) under the name the eSIM sheet calls it by. */
fun Fragment.navigateTo(screen: Screen) = trackScreen(screen)
