package app.tabs

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import java.time.Duration
import more.MoreFragment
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
 * The main screen with its bottom navigation, opened the way the passcode screen opens it.
 */
@RunWith(AppTestRunner::class)
class HomeFragmentTest {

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
    fun `the home screen on the More tab shows the More rows with payments for a primary user`() {
        val controller = launch()
        waitForScreen(controller) { it != null }
        val activity = controller.get()

        activity.screenTracker.newRootScreen(activity.billingManager.fetchTariffType(Tab.MORE))

        val home = waitForScreen(controller) { it is HomeFragment } as HomeFragment
        var more: Fragment? = null
        waitUntil {
            more = home.childFragmentManager.findFragmentByTag("MORE")
            more is MoreFragment && more!!.view != null
        }
        assertEquals(R.id.menu_more, home.requireView().findViewById<com.ralrolix.undo.brandbook.bottom_navigation_bar.BottomNavigationBar>(R.id.navigator).selectedItemId)
        val payments = more!!.requireView().findViewById<View>(R.id.tvPayments)
        waitUntil { payments.visibility == View.VISIBLE }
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
