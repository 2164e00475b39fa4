/*
 * Puts a customer with an active SIM and an unconfirmed address past the passcode and waits on the
 * confirm-e-mail screen showing that address. The first test waits for the resend label to change,
 * then confirms through the backend with the address's e-mail token and expects the home screen.
 * The second opens the change screen and checks three cases: an invalid address hides continue,
 * the current address raises an alert, and a new address returns to the confirm screen showing it.
 */
package app.order.confirm

import account.password.Accounts
import account.password.SignInSteps
import android.view.View
import android.widget.TextView
import app.alert.dialog.AlertDialogFragment
import app.sim.ActiveSim
import app.sim.pastPasscode
import app.tabs.HomeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController

/**
 * From the app's start: a customer whose e-mail is not confirmed is sent to the confirm-e-mail
 * screen after the passcode, which sends the mail again and counts down; once the link of the
 * mail is opened the screen sees it and goes on to the home screen. From there the customer can
 * change the address: an invalid one is not taken, the address in use is refused, a new one
 * comes back to the confirm-e-mail screen.
 */
@RunWith(AppTestRunner::class)
class ConfirmEmailFragmentTest {

    @get:Rule
    val app = AppStart()
    private val steps = SignInSteps(app)

    @Test
    fun `the screen waits for the confirmation link, then goes home`() {
        val (controller, screen) = atConfirmEmail("hal@example.com")
        val resend = screen.findViewById<TextView>(R.id.tvResend)
        // The label leaving its plain resend text shows that the countdown after resending has
        // begun.
        app.waitUntil { resend.text.toString() != resend.context.getString(R.string.order_confirm_email_resend) }

        // Confirming through the API with the token the backend holds for the address is what the
        // open screen has to notice.
        val token = app.backend.emailTokenFor("hal@example.com")
        assertEquals(true, Accounts.call(app.backend, "GET", "api/customer/email/confirm?token=$token").get("status").asBoolean)
        app.waitForScreen(controller) { it is HomeFragment }
    }

    @Test
    fun `change the address from the confirm-e-mail screen`() {
        val (controller, confirm) = atConfirmEmail("ida@example.com")
        confirm.findViewById<View>(R.id.tvChange).performClick()
        val change = steps.screen(controller, ChangeEmailFragment::class.java.name)
        val field = change.requireView().findViewById<TextView>(R.id.etEmail)
        val continueButton = change.requireView().findViewById<View>(R.id.btnContinue)

        field.text = "not an address"
        // The screen hides continue as INVISIBLE, not GONE, for an invalid address.
        app.waitUntil { continueButton.visibility == View.INVISIBLE }
        field.text = "ida@example.com"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        // The alert lives in the change fragment's child fragment manager.
        app.waitUntil { change.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        (change.childFragmentManager.fragments.first { it is AlertDialogFragment } as AlertDialogFragment).dismiss()

        field.text = "ida.new@example.com"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        // A second tap within 750 ms of the first would be dropped.
        Thread.sleep(800) // the button takes one tap per 750 ms
        continueButton.performClick()
        val back = steps.screen(controller, ConfirmEmailFragment::class.java.name).requireView()
        val email = back.findViewById<TextView>(R.id.tvEmail)
        app.waitUntil { email.text.toString() == "ida.new@example.com" }
    }

    /** A customer with an active SIM and an unconfirmed e-mail, past the passcode at the start. */
    private fun atConfirmEmail(address: String): Pair<ActivityController<MainActivity>, View> {
        val sim = ActiveSim(app.backend, address)
        // pastPasscode takes the app past the passcode for this token and returns its activity
        // controller.
        val controller = app.pastPasscode(sim.token)

        val screen = steps.screen(controller, ConfirmEmailFragment::class.java.name).requireView()
        val email = screen.findViewById<TextView>(R.id.tvEmail)
        // Waiting for the address makes sure the screen has loaded this customer before the test
        // goes on.
        app.waitUntil { email.text.toString() == address }
        return controller to screen
    }
}
