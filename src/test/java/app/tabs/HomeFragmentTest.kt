/*
 * Launches the app, replaces its root screen with the home screen on the More tab, then waits for
 * HomeFragment and for its child MoreFragment under the tag MORE. It checks that the bottom bar
 * selects the More item, that the item's title contrasts enough with the bar's background, and
 * that the payments row becomes visible.
 */
package app.tabs

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen with its bottom navigation, opened the way the passcode screen opens it.
 */
@RunWith(AppTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the home screen on the More tab shows the More rows with payments for a primary user`() {
        val controller = app.launch()
        // Waits for any screen in the container so the activity has finished its own start before
        // the root screen is replaced.
        app.waitForScreen(controller) { it != null }
        val activity = controller.get()

        activity.screenTracker.newRootScreen(activity.billingManager.homeTabScreen(Tab.MORE))

        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var more: Fragment? = null
        app.waitUntil {
            more = home.childFragmentManager.findFragmentByTag("MORE")
            // The child is added after HomeFragment itself, so both its type and its view are
            // polled before requireView is used on it.
            more is MoreFragment && more!!.view != null
        }
        val bar = home.requireView().findViewById<com.ralrolix.undo.brandbook.bottom_navigation_bar.BottomNavigationBar>(R.id.navigator)
        assertEquals(R.id.menu_more, bar.selectedItemId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the selected tab's colour animation ends
        val title = bar.findViewById<View>(R.id.menu_more).findViewById<TextView>(R.id.title)
        // calculateContrast yields a ratio from 1 to 21 and at least 4.5 is required; the cast
        // needs the bar's background to be a plain ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, (bar.background as ColorDrawable).color) >= 4.5)
        val payments = more!!.requireView().findViewById<View>(R.id.tvPayments)
        // The row's visibility may change after the fragment's view exists, so it is polled
        // instead of asserted at once.
        app.waitUntil { payments.visibility == View.VISIBLE }
    }
}
