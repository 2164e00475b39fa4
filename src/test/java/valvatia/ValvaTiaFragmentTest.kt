package valvatia

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.google.android.material.tabs.TabLayout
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
 * From the app's start: the registration method screen leads to the login screen, which checks the
 * account against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class ValvaTiaFragmentTest {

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
    fun `an unknown phone number shows the phone error`() {
        val controller = launch()
        waitForScreen(controller, "app.itsme3.ChooseRegistrationMethodFragment")
            .requireView().findViewById<View>(R.id.btnPhoneOrEmail).performClick()
        val screen = waitForScreen(controller, "valvatia.ValvaTiaFragment").requireView()

        screen.findViewById<TabLayout>(R.id.vTabLayout).getTabAt(1)!!.select()
        screen.findViewById<TextView>(R.id.etPhone).text = "470123456"
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()

        val error = screen.findViewById<TextView>(R.id.tvPhoneError)
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_or_email_phone_error_text), error.text.toString())
    }

    private fun launch(): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun waitForScreen(controller: ActivityController<MainActivity>, name: String): Fragment {
        var screen: Fragment? = null
        waitUntil {
            screen = controller.get().supportFragmentManager.findFragmentById(R.id.container)
            screen?.javaClass?.name == name && screen?.view != null
        }
        return screen!!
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
