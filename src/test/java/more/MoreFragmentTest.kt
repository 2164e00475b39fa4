package more

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import java.time.Duration
import app.tabs.HomeFragment
import app.tabs.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStub

/**
 * The web pages opened from the rows of the More tab.
 */
@RunWith(AppTestRunner::class)
class MoreFragmentTest {

    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun `the FAQ row opens the FAQ web page`() {
        val controller = launch()
        waitForScreen(controller) { it != null }
        val activity = controller.get()
        activity.screenTracker.newRootScreen(activity.billingManager.fetchTariffType(Tab.MORE))
        val home = waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var more: Fragment? = null
        waitUntil {
            more = home.childFragmentManager.findFragmentByTag("MORE")
            more?.view != null
        }

        more!!.requireView().findViewById<View>(R.id.tvFaq).performClick()

        val page = waitForScreen(controller) { it is SimpleWebViewFragment }!!
        assertEquals(activity.getString(R.string.more_faq_link), page.requireArguments().getString("SimpleWebViewFragment.args_parameters"))
    }

    private fun launch(): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun waitForScreen(controller: ActivityController<MainActivity>, accept: (Fragment?) -> Boolean): Fragment? {
        var screen: Fragment? = null
        waitUntil {
            screen = controller.get().supportFragmentManager.findFragmentById(R.id.container)
            accept(screen)
        }
        return screen
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
