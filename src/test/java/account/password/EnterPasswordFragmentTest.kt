package account.password

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.passcode.PasscodeArgs
import app.passcode.PasscodeFragment
import app.proposition.PasscodePropositionBottomSheetFragment
import app.types.ActivationSource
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
 * From the app's start: an existing customer logs in with e-mail and password, a new one
 * registers; each is offered a passcode and goes on to create one. A wrong password and a password
 * that breaks the rules show their errors.
 */
@RunWith(AppTestRunner::class)
class EnterPasswordFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `log in with e-mail and password, then accept the passcode proposal`() {
        Accounts.register(app.backend, "ann@example.com", "Secret123!")
        val controller = app.launch()
        val screen = passwordScreen(controller, "ann@example.com")
        val continueButton = screen.findViewById<View>(R.id.btnContinue)

        screen.findViewById<TextView>(R.id.etPassword).text = "Wrong123!"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        val error = screen.findViewById<View>(R.id.tvEnterError)
        app.waitUntil { error.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, continueButton.visibility)

        screen.findViewById<TextView>(R.id.etPassword).text = "Secret123!"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        Thread.sleep(800) // the button takes one click per 750 ms
        continueButton.performClick()
        acceptPasscode(controller, ActivationSource.CREATE_FROM_LOGIN)
    }

    @Test
    fun `register with a new e-mail and a password that keeps the rules`() {
        val controller = app.launch()
        val screen = passwordScreen(controller, "bob@example.com")
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        val conditions = screen.findViewById<View>(R.id.tvPasswordConditions)
        val confirm = screen.findViewById<TextView>(R.id.etConfirmPassword)

        screen.findViewById<TextView>(R.id.etNewPassword).text = "abcdefgh"
        app.waitUntil { conditions.visibility == View.VISIBLE }
        assertEquals(View.GONE, confirm.visibility)

        screen.findViewById<TextView>(R.id.etNewPassword).text = "Abcdefg!"
        app.waitUntil { confirm.visibility == View.VISIBLE }
        assertEquals(View.GONE, conditions.visibility)
        confirm.text = "Abcdefg?"
        val mismatch = screen.findViewById<View>(R.id.tvConfirmError)
        app.waitUntil { mismatch.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, continueButton.visibility)

        confirm.text = "Abcdefg!"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        acceptPasscode(controller, ActivationSource.CREATE_FROM_REGISTRATION)
        assertEquals(true, Accounts.call(app.backend, "GET", "api/v1/customer/exists?phoneOrEmail=bob@example.com").get("response").asBoolean)
    }

    /** Answers yes on the passcode proposal sheet and checks that passcode creation opens for [flow]. */
    private fun acceptPasscode(controller: ActivityController<MainActivity>, flow: ActivationSource) {
        var sheet: PasscodePropositionBottomSheetFragment? = null
        app.waitUntil {
            sheet = controller.get().supportFragmentManager.fragments
                .filterIsInstance<PasscodePropositionBottomSheetFragment>().firstOrNull { it.view != null }
            sheet != null
        }
        sheet!!.requireView().findViewById<View>(R.id.btnPositive).performClick()

        val passcode = app.waitForScreen(controller) { it is PasscodeFragment && it.view != null }!!
        @Suppress("DEPRECATION")
        val args = passcode.requireArguments().get("PinCodeFragment.extra_parameters") as PasscodeArgs
        assertEquals(flow, args.flow)
    }

    /** Registration method → login → e-mail → the password screen for that existing account. */
    private fun passwordScreen(controller: ActivityController<MainActivity>, email: String): View {
        screen(controller, "app.itsme3.ChooseRegistrationMethodFragment").requireView()
            .findViewById<View>(R.id.btnPhoneOrEmail).performClick()
        val login = screen(controller, "valvatia.ValvaTiaFragment").requireView()
        login.findViewById<TextView>(R.id.etEmail).text = email
        val continueButton = login.findViewById<View>(R.id.btnContinue)
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        return screen(controller, EnterPasswordFragment::class.java.name).requireView()
    }

    private fun screen(controller: ActivityController<MainActivity>, name: String): Fragment =
        app.waitForScreen(controller) { it?.javaClass?.name == name && it.view != null }!!
}
