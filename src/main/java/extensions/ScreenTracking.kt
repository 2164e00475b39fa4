/*
 * Both functions forward the screen unchanged to trackScreen, so either name records the same
 * event.
 */
package extensions

import analytics.trackScreen
import androidx.fragment.app.Fragment
import screen.Screen

/** The analytics screen view (analytics.trackScreen) under the names some screens call it by. */
fun Fragment.logFirebaseAnalyticsScreen(screen: Screen) = trackScreen(screen)

fun Fragment.setScreen(screen: Screen) = trackScreen(screen)
