/*
 * Every function here ends in Fragment.trackScreen, which passes the screen to the host's
 * screenNameListener with true; the other names are plain aliases for it.
 */
package analytics

import androidx.fragment.app.Fragment
import com.ralrolix.undo.ui.activity.MainActivity
import screen.Screen

/**
 * Reports the screen to the hosting [MainActivity], whose listener sends it as an analytics
 * screen view. Nothing is reported when the host is another activity or has no listener set.
 */
fun Fragment.trackScreen(screen: Screen) {
    (activity as? MainActivity)?.screenNameListener?.invoke(screen, true)
}

/**
 * The extension above compiles to a static trackScreen(Fragment, Screen), which is the same JVM
 * signature as this function, so a distinct JVM name is needed.
 */
@JvmName("trackScreenOf")
fun trackScreen(fragment: Fragment, screenName: Screen) = fragment.trackScreen(screenName)

/** The screen view under the names some screens call it by. */
fun Fragment.logScreenView(screen: Screen) = trackScreen(screen)

fun Fragment.logScreenOpened(screen: Screen) = trackScreen(screen)

fun Fragment.screenName(screen: Screen) = trackScreen(screen)

fun Fragment.sendCurrentScreenEvent(screen: Screen) = trackScreen(screen)
