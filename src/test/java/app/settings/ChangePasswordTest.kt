/*
 * Opens account settings for a registered customer and changes the password. A wrong old password
 * must bring up the error. The right one leads to a second EnterPasswordFragment for the new
 * password and its confirmation, and the flow ends on the result screen. The final login with the
 * new password fails through ActiveSim.call's status check if the change never reached the
 * backend.
 */
package app.settings

import android.view.View
import android.widget.TextView
import account.password.EnterPasswordFragment
import app.accountsettings.AccountSettingsFragment
import app.result.PlacedOrderFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ChangePasswordTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a new password is set once the old one is confirmed, and a wrong old one is refused`() {
        // register signs the customer up with the password Secret123!, which is the correct old
        // password typed below.
        val sim = app.register("pia@example.com")
        val (controller, settings) = app.openSettings(sim.token)
        settings.requireView().findViewById<View>(R.id.cvAccountSettings).performClick()
        val account = app.waitForScreen(controller) { it is AccountSettingsFragment && it.view != null }!!
        account.requireView().findViewById<View>(R.id.tvChangePassword).performClick()

        val oldScreen = app.waitForScreen(controller) { it is EnterPasswordFragment && it.view != null }!!
        val old = oldScreen.requireView()
        val continueOld = old.findViewById<View>(R.id.btnContinue)
        old.findViewById<TextView>(R.id.etPassword).text = "Wrong123!"
        // Continue is awaited as visible after each edit of the field, before it is clicked.
        app.waitUntil { continueOld.visibility == View.VISIBLE }
        continueOld.performClick()
        val error = old.findViewById<View>(R.id.tvEnterError)
        app.waitUntil { error.visibility == View.VISIBLE }
        old.findViewById<TextView>(R.id.etPassword).text = "Secret123!"
        app.waitUntil { continueOld.visibility == View.VISIBLE }
        Thread.sleep(800) // the button takes one click per 750 ms
        continueOld.performClick()

        // The new-password screen is the same class as the old one, so it is told apart from
        // oldScreen by identity.
        val new = app.waitForScreen(controller) { it is EnterPasswordFragment && it !== oldScreen && it.view != null }!!.requireView()
        new.findViewById<TextView>(R.id.etNewPassword).text = "Newpass1!"
        val confirm = new.findViewById<TextView>(R.id.etConfirmPassword)
        // The confirm field is awaited until it becomes visible once the new password is typed.
        app.waitUntil { confirm.visibility == View.VISIBLE }
        confirm.text = "Newpass1!"
        val continueNew = new.findViewById<View>(R.id.btnContinue)
        app.waitUntil { continueNew.visibility == View.VISIBLE }
        continueNew.performClick()

        app.waitForScreen(controller) { it is PlacedOrderFragment }
        // Logging in with Newpass1! succeeds only if the backend took the new password; call
        // throws on a false status.
        sim.call("POST", "api/customer/login", """{"email":"pia@example.com","password":"Newpass1!"}""")
    }
}
