package app.itsme3

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import java.time.Duration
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
 * The itsme button of the registration method screen asks the backend stand-in for the itsme page
 * and opens it.
 */
@RunWith(AppTestRunner::class)
class ChooseRegistrationMethodFragmentTest {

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
    fun `the itsme button opens the itsme page`() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        var screen: Fragment? = null
        waitUntil {
            screen = controller.get().supportFragmentManager.findFragmentById(R.id.container)
            screen is ChooseRegistrationMethodFragment && screen?.view != null
        }

        screen!!.requireView().findViewById<View>(R.id.btnItsMe).performClick()

        var opened: Intent? = null
        waitUntil {
            // The notification-permission request of the start comes first.
            opened = shadowOf(controller.get()).nextStartedActivity
            opened?.action == Intent.ACTION_VIEW
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened!!.data.toString().startsWith(backend.baseUrl() + "integration/itsme?code="))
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
