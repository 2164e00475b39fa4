package com.ralrolix.undo.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import api.PreferencesRepository
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewModel
import be.undo.app.R
import com.ralrolix.undo.AppTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The app's start from its launcher intent and its deep links, against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class MainActivityTest {

    private lateinit var backend: BackendStub
    private val context get() = RuntimeEnvironment.getApplication()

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
    fun `with no passcode stored the start shows the registration method screen`() {
        val controller = launch()
        assertEquals("app.itsme3.ChooseRegistrationMethodFragment", waitForScreen(controller)?.javaClass?.name)
    }

    @Test
    fun `with a passcode stored the start shows the passcode screen`() {
        runBlocking { GlobalContext.get().get<PreferencesRepository>().setPasscode("1234") }
        val controller = launch()
        val screen = waitForScreen(controller)
        assertEquals("app.passcode.PasscodeFragment", screen?.javaClass?.name)
        val prompt = screen!!.requireView().findViewById<TextView>(R.id.tvText)
        waitUntil { prompt.text.toString() == context.getString(R.string.pin_code_enter_your_pin_text) }
    }

    @Test
    fun `an e-mail confirmation link reaches the view model, which confirms the token`() {
        val email = "anna@example.com"
        register(email)
        val token = backend.emailTokenFor(email)
        assertNotNull(token)
        val controller = launch()
        waitForScreen(controller)
        val effects = collectEffects(controller)

        controller.newIntent(viewIntent("https://api.service.example/api/customer/email/confirm?token=$token"))

        waitUntil { effects.any { it is MainActivityViewModel.ViewEffect.ContinueWithoutPayment } }
        assertNull("the token was used", backend.emailTokenFor(email))
    }

    @Test
    fun `a failed payment link reaches the view model`() {
        val controller = launch()
        waitForScreen(controller)
        val effects = collectEffects(controller)

        controller.newIntent(viewIntent("https://shop.example/order/payments/confirm?redirect_status=failed"))

        waitUntil { effects.any { it is MainActivityViewModel.ViewEffect.ContinueStripePaymentWithError } }
    }

    private fun launch(): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun viewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private fun collectEffects(controller: ActivityController<MainActivity>): List<BaseViewModel.ViewEffect> {
        val effects = mutableListOf<BaseViewModel.ViewEffect>()
        val activity = controller.get()
        activity.lifecycleScope.launch { activity.viewModel.viewEffects.collect { effects += it } }
        return effects
    }

    private fun waitForScreen(controller: ActivityController<MainActivity>): Fragment? {
        var screen: Fragment? = null
        waitUntil {
            screen = controller.get().supportFragmentManager.findFragmentById(R.id.container)
            screen != null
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

    private fun register(email: String) {
        val connection = URL(backend.baseUrl() + "api/customer/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"Secret123!"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }
}
