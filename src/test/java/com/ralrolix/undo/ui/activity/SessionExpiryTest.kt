/*
 * Follows a session ended on the backend side. The test opens the tariff tab signed in, opens the
 * More menu, logs out through a direct API call and then clicks a row whose request is refused. It
 * waits for the action sheet, checks the session token was cleared, confirms the sheet and waits
 * for the registration-method screen. Finally it destroys the activity and launches a new one, to
 * show that the logged-out state lasts across starts.
 */
package com.ralrolix.undo.ui.activity

import android.view.View
import api.PreferencesRepository
import app.cards.ui.TariffTab
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import infosheet.ActionBottomSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * A call that the backend stand-in refuses because the session has ended logs out: the
 * session-expired sheet shows over the screen, its button leads to the start screen, and the next
 * start shows the start screen instead of asking for the passcode.
 */
@RunWith(AppTestRunner::class)
class SessionExpiryTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a refused session shows the session-expired sheet, then the start screen, also at the next start`() {
        val tab = TariffTab(app).open()
        val controller = tab.controller
        val home = app.waitForScreen(controller) { it is HomeFragment } as HomeFragment
        home.requireView().findViewById<View>(R.id.menu_more).performClick()
        var payments: View? = null
        app.waitUntil {
            // The More page is a child fragment of home tagged MORE; its payments row is clicked
            // only once it is visible.
            payments = home.childFragmentManager.findFragmentByTag("MORE")?.view?.findViewById(R.id.tvPayments)
            payments?.visibility == View.VISIBLE
        }
        // The session ends through the API behind the app's back, so the app still sends the old
        // token on the next call.
        tab.sim.call("POST", "api/customer/logout")

        payments!!.performClick()

        var sheet: ActionBottomSheetFragment? = null
        app.waitUntil {
            // The sheet has no known tag, so it is found by type among the activity's fragments.
            sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        // Checked before the sheet's button is clicked, so the token must be cleared by the
        // refusal itself.
        assertNull(runBlocking { GlobalContext.get().get<PreferencesRepository>().getSessionToken() })
        sheet!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        app.waitForScreen(controller) { it?.javaClass?.name == "app.itsme3.ChooseRegistrationMethodFragment" }

        // The full teardown lets the next launch start a new activity; the cleared token stays in
        // the preferences, so that start must not ask for the passcode.
        controller.pause().stop().destroy()
        val next = app.launch()
        app.waitForScreen(next) { it?.javaClass?.name == "app.itsme3.ChooseRegistrationMethodFragment" }
    }
}
