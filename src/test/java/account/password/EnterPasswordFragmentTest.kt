/*
 * Robolectric tests that walk the e-mail sign-in from launch through SignInSteps. BackendStub is
 * seeded beforehand with HTTP calls through Accounts or ActiveSim. The tests assert on view
 * visibility and on the screen reached, and they wait with app.waitUntil or waitForScreen instead
 * of fixed delays, except where the continue button's click spacing needs one.
 */
package account.password

import android.view.View
import android.widget.TextView
import app.alert.dialog.AlertDialogFragment
import app.order.screen.FinalOrderSummaryFragment
import app.proposition.PasscodePropositionBottomSheetFragment
import app.sim.ActiveSim
import app.types.ActivationSource
import autopayment.AutoPaymentFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the app's start: an existing customer logs in with e-mail and password, a new one
 * registers; each is offered a passcode and goes on to create one. A wrong password and a password
 * that breaks the rules show their errors.
 */
@RunWith(AppTestRunner::class)
class EnterPasswordFragmentTest {

    @get:Rule
    val app = AppStart()
    /**
     * Built from the same AppStart as the rule, so the steps wait and look up screens in this
     * test's app.
     */
    private val steps = SignInSteps(app)

    @Test
    fun `log in with e-mail and password, then accept the passcode proposal`() {
        // Registering before launch makes the address known to the backend, so the password screen
        // asks for the existing password and not a new one.
        Accounts.register(app.backend, "ann@example.com", "Secret123!")
        val controller = app.launch()
        val screen = steps.passwordScreen(controller, "ann@example.com")
        val continueButton = screen.findViewById<View>(R.id.btnContinue)

        screen.findViewById<TextView>(R.id.etPassword).text = "Wrong123!"
        // The test waits until continue shows after the text change, so the click does not land on
        // a hidden view.
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        val error = screen.findViewById<View>(R.id.tvEnterError)
        app.waitUntil { error.visibility == View.VISIBLE }
        // A refused password hides continue as INVISIBLE, not GONE, so the button keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, continueButton.visibility)

        screen.findViewById<TextView>(R.id.etPassword).text = "Secret123!"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        Thread.sleep(800) // the button takes one click per 750 ms
        continueButton.performClick()
        // CREATE_FROM_LOGIN is the flow the passcode screen must receive for an existing customer.
        steps.acceptPasscode(controller, ActivationSource.CREATE_FROM_LOGIN)
    }

    @Test
    fun `register with a new e-mail and a password that keeps the rules`() {
        val controller = app.launch()
        // This address was not registered earlier, so it reaches the new-password fields.
        val screen = steps.passwordScreen(controller, "bob@example.com")
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        val conditions = screen.findViewById<View>(R.id.tvPasswordConditions)
        val confirm = screen.findViewById<TextView>(R.id.etConfirmPassword)

        // This first password breaks the rules, so the conditions show and the confirm field stays
        // GONE.
        screen.findViewById<TextView>(R.id.etNewPassword).text = "abcdefgh"
        app.waitUntil { conditions.visibility == View.VISIBLE }
        assertEquals(View.GONE, confirm.visibility)

        // This password keeps the rules: the confirm field appears and the conditions go GONE.
        screen.findViewById<TextView>(R.id.etNewPassword).text = "Abcdefg!"
        app.waitUntil { confirm.visibility == View.VISIBLE }
        assertEquals(View.GONE, conditions.visibility)
        // Differs from the new password only in its last character, which is enough to show the
        // mismatch error and hide continue.
        confirm.text = "Abcdefg?"
        val mismatch = screen.findViewById<View>(R.id.tvConfirmError)
        app.waitUntil { mismatch.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, continueButton.visibility)

        confirm.text = "Abcdefg!"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        // This is the first click on this button, so no wait for the 750 ms spacing is needed,
        // unlike in the login test.
        continueButton.performClick()
        steps.acceptPasscode(controller, ActivationSource.CREATE_FROM_REGISTRATION)
        // Asks the backend directly whether the customer now exists, proving the registration
        // reached it and not only that the screen changed.
        assertEquals(true, Accounts.call(app.backend, "GET", "api/v1/customer/exists?phoneOrEmail=bob@example.com").get("response").asBoolean)
    }

    @Test
    fun `a customer with a SIM and no payment method who declines the passcode goes to the direct debit screen`() {
        val sim = ActiveSim(app.backend, "carl@example.com")
        // The confirm call uses the e-mail token the backend issued for this address, so the login
        // starts from a confirmed e-mail.
        sim.call("GET", "api/customer/email/confirm?token=${app.backend.emailTokenFor("carl@example.com")}")
        val controller = app.launch()
        steps.logIn(controller, "carl@example.com")
        // Declining the passcode proposal is what sends this customer on to the direct debit
        // screen instead of passcode creation.
        steps.sheet<PasscodePropositionBottomSheetFragment>(controller).requireView().findViewById<View>(R.id.btnNegative).performClick()
        app.waitForScreen(controller) { it is AutoPaymentFragment && it.view != null }
    }

    @Test
    fun `a customer whose order payment failed tries again from the error dialog and reaches the order summary`() {
        // Built with eSim false; the next calls confirm the e-mail and add personal data and a
        // payment method before the order is read.
        val sim = ActiveSim(app.backend, "dora@example.com", eSim = false)
        sim.call("GET", "api/customer/email/confirm?token=${app.backend.emailTokenFor("dora@example.com")}")
        sim.call("POST", "api/customer/change/personal", """{"personal_data":{"first_name":"Dora","last_name":"Lind"}}""")
        sim.call("POST", "api/customer/payment/method", """{"payment_method":1}""")
        // Only the first entry of order_product in the session reply is read, so the payment
        // failure is set on that order.
        val order = sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonArray("order_product")[0].asJsonObject.get("order_uuid").asString
        // Marked before launch, so the failure is already in place when the customer logs in.
        app.backend.markPaymentFailed(order)
        val controller = app.launch()
        steps.logIn(controller, "dora@example.com")
        steps.sheet<PasscodePropositionBottomSheetFragment>(controller).requireView().findViewById<View>(R.id.btnNegative).performClick()
        // Finds the password screen by class name, because the error dialog is a child fragment of
        // it and not of the activity.
        val password = steps.screen(controller, EnterPasswordFragment::class.java.name)
        app.waitUntil { password.childFragmentManager.fragments.any { it is AlertDialogFragment && it.view != null } }
        // Pressing the positive button retries, and the test expects that retry to lead to the
        // order summary.
        password.childFragmentManager.fragments.first { it is AlertDialogFragment }.requireView().findViewById<View>(R.id.btnPositive).performClick()
        app.waitForScreen(controller) { it is FinalOrderSummaryFragment && it.view != null }
    }
}
