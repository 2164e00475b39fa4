/*
 * Drives the finish-order screen in the app under Robolectric. Once the app is up, the test
 * registers a customer through the app's own AccountService, stores the session token and makes
 * the finish-order screen the new root. It then checks that the first button starts a view intent
 * for the company page, and that logging out clears the stored token and returns to the
 * registration-method screen.
 */
package account

import android.content.Intent
import android.view.View
import api.AccountService
import api.PreferencesRepository
import app.itsme3.ChooseRegistrationMethodFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.core.models.requests.RegistrationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** A business customer is sent to the company site, and logs out from the finish-order screen. */
@RunWith(AppTestRunner::class)
class FinishOrderFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the button opens the company site and log out ends the session`() {
        val controller = app.launch()
        app.waitForScreen(controller) { it != null }
        val koin = GlobalContext.get()
        runBlocking {
            // The response's sessionUuid serves as the session token; the !! fails the test at
            // once if registration returns no response.
            val session = koin.get<AccountService>().register(
                RegistrationRequest("company@example.com", "Secret123!", "", "model", "device-1", "fcm", true, hasPushEnabled = false, batteryCapacity = 4000)
            ).response!!.sessionUuid
            // Storing a token here is what lets the final assertNull show that logging out cleared
            // it.
            koin.get<PreferencesRepository>().setSessionToken(session)
        }
        val activity = controller.get()
        // Replaces the whole screen stack with the finish-order screen instead of reaching it
        // through the order flow.
        activity.screenTracker.newRootScreen(activity.billingManager.finishOrderScreen())
        val screen = app.waitForScreen(controller) { it is FinishOrderFragment && it.view != null }!!.requireView()

        screen.findViewById<View>(R.id.btnOk).performClick()
        // nextStartedActivity returns, and removes from the shadow's queue, the next intent the
        // activity started, which here is the one from the button.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://company.example", opened.dataString)

        screen.findViewById<View>(R.id.tvLogout).performClick()
        app.waitForScreen(controller) { it is ChooseRegistrationMethodFragment }
        assertNull(runBlocking { koin.get<PreferencesRepository>().getSessionToken() })
    }
}
