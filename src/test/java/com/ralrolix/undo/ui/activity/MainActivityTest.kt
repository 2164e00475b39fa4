/*
 * Launches MainActivity through the AppStart rule and checks which screen comes first, depending
 * on whether a passcode is stored, and which view effects deep links produce. For a deep link the
 * activity is launched and its first screen awaited. collectEffects then subscribes to the view
 * model's effects before newIntent delivers the link, so no effect the link causes is missed.
 * register posts a registration to the backend over plain HTTP, which leaves an e-mail token on
 * the backend before the app starts.
 */
package com.ralrolix.undo.ui.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.PreferencesRepository
import app.ui.base.BaseViewModel
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The app's start from its launcher intent and its deep links, against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = AppStart()
    private val backend get() = app.backend
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun `with no passcode stored the start shows the registration method screen`() {
        val controller = app.launch()
        // Screens are compared by class name as a string.
        assertEquals("app.itsme3.ChooseRegistrationMethodFragment", waitForScreen(controller)?.javaClass?.name)
    }

    @Test
    fun `with a passcode stored the start shows the passcode screen`() {
        // Written to the preferences from Koin before launch, so the start finds a passcode.
        runBlocking { GlobalContext.get().get<PreferencesRepository>().setPasscode("1234") }
        val controller = app.launch()
        val screen = waitForScreen(controller)
        assertEquals("app.passcode.PasscodeFragment", screen?.javaClass?.name)
        val prompt = screen!!.requireView().findViewById<TextView>(R.id.tvText)
        // The prompt text can be set after the fragment appears, so the test polls instead of
        // asserting at once.
        app.waitUntil { prompt.text.toString() == context.getString(R.string.pin_code_enter_your_pin_text) }
    }

    @Test
    fun `an e-mail confirmation link reaches the view model, which confirms the token`() {
        val email = "anna@example.com"
        register(email)
        // The backend keeps one confirmation token per address after registering; the assertNull
        // below depends on confirming the token consuming it.
        val token = backend.emailTokenFor(email)
        assertNotNull(token)
        val controller = app.launch()
        waitForScreen(controller)
        // Subscribed before newIntent, so effects emitted while the link is handled land in the
        // list.
        val effects = collectEffects(controller)

        controller.newIntent(viewIntent("https://api.service.example/api/customer/email/confirm?token=$token"))

        app.waitUntil { effects.any { it is MainActivityViewModel.ViewEffect.ContinueWithoutPayment } }
        assertNull("the token was used", backend.emailTokenFor(email))
    }

    @Test
    fun `a failed payment link reaches the view model`() {
        val controller = app.launch()
        waitForScreen(controller)
        val effects = collectEffects(controller)

        controller.newIntent(viewIntent("https://shop.example/order/payments/confirm?redirect_status=failed"))

        app.waitUntil { effects.any { it is MainActivityViewModel.ViewEffect.ContinueStripePaymentWithError } }
    }

    private fun viewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /**
     * Collection runs in the activity's lifecycleScope and ends with the activity. The returned
     * list keeps growing as effects arrive, so callers read it inside waitUntil.
     */
    private fun collectEffects(controller: ActivityController<MainActivity>): List<BaseViewModel.ViewEffect> {
        val effects = mutableListOf<BaseViewModel.ViewEffect>()
        val activity = controller.get()
        activity.lifecycleScope.launch { activity.viewModel.viewEffects.collect { effects += it } }
        return effects
    }

    /**
     * Any non-null fragment counts, so this only waits until the activity shows some screen.
     */
    private fun waitForScreen(controller: ActivityController<MainActivity>): Fragment? =
        app.waitForScreen(controller) { it != null }

    private fun register(email: String) {
        val connection = URL(backend.baseUrl() + "api/customer/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"Secret123!"}""".toByteArray()) }
        // A reply other than 200 fails the test here, before the app is launched.
        assertEquals(200, connection.responseCode)
    }
}
