/*
 * Registers an account with the backend and walks from launch to the password screen. It taps
 * reset password and checks the confirmation screen. It then checks that OK returns to the
 * registration-method start screen. Between those steps, it calls the forgot-password endpoint
 * directly to prove that the screen's own request already used up the allowed link.
 */
package app.resetpassword

import account.password.Accounts
import account.password.SignInSteps
import android.view.View
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the app's start: "forgot your password" on the password screen asks the backend stand-in to
 * send a reset link, tells the customer so, and OK leads back to the start screen.
 */
@RunWith(AppTestRunner::class)
class ResetPasswordFragmentTest {

    @get:Rule
    val app = AppStart()
    private val steps = SignInSteps(app)

    @Test
    fun `forgot password sends the reset link`() {
        Accounts.register(app.backend, "gus@example.com", "Secret123!")
        val controller = app.launch()
        steps.passwordScreen(controller, "gus@example.com").findViewById<View>(R.id.tvResetPassword).performClick()

        val screen = steps.screen(controller, ResetPasswordFragment::class.java.name).requireView()
        val ok = screen.findViewById<View>(R.id.btnOk)
        // OK is awaited as visible first, so the title check runs only once the screen shows its
        // outcome.
        app.waitUntil { ok.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvTitle).visibility)
        // The stand-in counts the links sent: the next one is refused until its interval has passed.
        val again = Accounts.call(app.backend, "POST", "api/customer/forgot-password/start", """{"email":"gus@example.com"}""")
        // A false result means this second request was refused within the interval, which shows
        // the screen's request had reached the backend.
        assertEquals(false, again.getAsJsonObject("response").get("result").asBoolean)

        ok.performClick()
        // The start screen is named by its class name string, as ResetPasswordFragment is above.
        steps.screen(controller, "app.itsme3.ChooseRegistrationMethodFragment")
    }
}
