/*
 * Gives a customer a phone number through app.backend calls, then logs in by that number from a
 * fresh start and tests the code screen. A code other than the one the backend issued shows the
 * error text. The issued code leads on to the passcode proposal, which SignInSteps accepts and
 * completes.
 */
package app.otp

import account.password.Accounts
import account.password.SignInSteps
import android.view.View
import android.widget.TextView
import app.types.ActivationSource
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the app's start: a customer logs in with the phone number, the backend stand-in sends a
 * code; a wrong code is refused on the screen, the right one leads to the passcode proposal and
 * passcode creation.
 */
@RunWith(AppTestRunner::class)
class OtpEnterFragmentTest {

    @get:Rule
    val app = AppStart()
    private val steps = SignInSteps(app)

    @Test
    fun `log in with the phone number and the code sent by SMS`() {
        val token = Accounts.register(app.backend, "finn@example.com", "Secret123!").get("session_uuid").asString
        // The phone number is set under the session token from registration before launch, so the
        // login by number finds this account.
        Accounts.call(app.backend, "POST", "api/customer/change/personal",
            """{"personal_data":{"phone":"+32470123456"}}""", token)
        val controller = app.launch()
        // Only the national part is typed. The +32 prefix appears in the number the backend stores
        // and in the code lookup.
        steps.login(controller, "470123456")
        val screen = steps.screen(controller, OtpEnterFragment::class.java.name).requireView()
        // otpFor gives the code the backend issued for this number, read only after login has
        // asked for it.
        val code = app.backend.otpFor("+32470123456")
        val field = screen.findViewById<TextView>(R.id.etOtp)

        // The wrong code is picked so it never equals the issued one: 1111 if the issued code is
        // 0000, otherwise 0000.
        field.text = if (code == "0000") "1111" else "0000"
        val error = screen.findViewById<View>(R.id.tvErrorText)
        app.waitUntil { error.visibility == View.VISIBLE }

        // The right code goes into the same field. acceptPasscode then expects the proposal for
        // the phone-login activation source.
        field.text = code
        steps.acceptPasscode(controller, ActivationSource.CREATE_FROM_AUTH_BY_PHONE)
    }
}
