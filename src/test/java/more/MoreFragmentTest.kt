/*
 * Launches the app and waits for any first screen. It then puts the More tab's home screen in
 * place as the new root through screenTracker and billingManager, without signing in. Once the
 * MORE child fragment has a view, clicking its FAQ row must open SimpleWebViewFragment, whose
 * argument is the FAQ link string.
 */
package more

import android.view.View
import androidx.fragment.app.Fragment
import app.tabs.HomeFragment
import app.tabs.Tab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The web pages opened from the rows of the More tab.
 */
@RunWith(AppTestRunner::class)
class MoreFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the FAQ row opens the FAQ web page`() {
        val controller = app.launch()
        app.waitForScreen(controller) { it != null }
        val activity = controller.get()
        // Sets the home screen on the More tab as the new root screen.
        activity.screenTracker.newRootScreen(activity.billingManager.homeTabScreen(Tab.MORE))
        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var more: Fragment? = null
        app.waitUntil {
            more = home.childFragmentManager.findFragmentByTag("MORE")
            more?.view != null
        }

        more!!.requireView().findViewById<View>(R.id.tvFaq).performClick()

        val page = app.waitForScreen(controller) { it is SimpleWebViewFragment }!!
        // The page gets its address through the arguments under this key, so the test compares it
        // with the FAQ link resource.
        assertEquals(activity.getString(R.string.more_faq_link), page.requireArguments().getString("SimpleWebViewFragment.args_parameters"))
    }
}
