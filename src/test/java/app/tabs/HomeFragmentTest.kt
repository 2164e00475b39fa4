package app.tabs

import android.view.View
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
        app.waitForScreen(controller) { it != null }
        val activity = controller.get()

        activity.screenTracker.newRootScreen(activity.billingManager.fetchTariffType(Tab.MORE))

        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var more: Fragment? = null
        app.waitUntil {
            more = home.childFragmentManager.findFragmentByTag("MORE")
            more is MoreFragment && more!!.view != null
        }
        assertEquals(R.id.menu_more, home.requireView().findViewById<com.ralrolix.undo.brandbook.bottom_navigation_bar.BottomNavigationBar>(R.id.navigator).selectedItemId)
        val payments = more!!.requireView().findViewById<View>(R.id.tvPayments)
        app.waitUntil { payments.visibility == View.VISIBLE }
    }
}
