/*
 * Shared sign-in steps over an AppStart. screen and sheet wait for a fragment with a view, login
 * and passwordScreen walk from the registration-method screen to the password screen, logIn also
 * sends a password, and acceptPasscode says yes to the passcode sheet and checks the flow handed
 * to passcode creation. Each step waits for its own screen, so the steps chain safely in order.
 */
package account.password

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.passcode.PasscodeArgs
import app.passcode.PasscodeFragment
import app.proposition.PasscodePropositionBottomSheetFragment
import app.types.ActivationSource
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.android.controller.ActivityController

/**
 * The steps of the sign-in screens that several tests take on their way.
 */
class SignInSteps(private val app: AppStart) {

    /**
     * Matches by class name string and requires a created view; the !! fails the test when
     * waitForScreen returns null.
     */
    fun screen(controller: ActivityController<MainActivity>, name: String): Fragment =
        app.waitForScreen(controller) { it?.javaClass?.name == name && it.view != null }!!

    /**
     * The reified T lets filterIsInstance pick the sheet class at run time; only fragments in the
     * activity's own fragment manager are searched, not child fragments.
     */
    inline fun <reified T : DialogFragment> sheet(controller: ActivityController<MainActivity>): T {
        var sheet: T? = null
        // The var is reassigned inside the lambda, so the last successful lookup survives the wait
        // and is returned.
        waitUntil {
            sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            sheet != null
        }
        return sheet!!
    }

    /**
     * Public because sheet is a public inline function, whose body cannot call the private app
     * directly.
     */
    fun waitUntil(condition: () -> Boolean) = app.waitUntil(condition)

    /** Registration method → login → [login] typed on the e-mail or phone tab → Continue. */
    fun login(controller: ActivityController<MainActivity>, login: String) {
        screen(controller, "app.itsme3.ChooseRegistrationMethodFragment").requireView()
            .findViewById<View>(R.id.btnPhoneOrEmail).performClick()
        val screen = screen(controller, "valvatia.ValvaTiaFragment").requireView()
        // A login without @ counts as a phone number, so the second tab (index 1) is selected
        // before the phone field is filled.
        if (!login.contains("@")) {
            screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.vTabLayout).getTabAt(1)!!.select()
        }
        // The same @ test picks the e-mail or the phone field.
        screen.findViewById<TextView>(if (login.contains("@")) R.id.etEmail else R.id.etPhone).text = login
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
    }

    /** The password screen for [email], reached from the start. */
    fun passwordScreen(controller: ActivityController<MainActivity>, email: String): View {
        login(controller, email)
        return screen(controller, EnterPasswordFragment::class.java.name).requireView()
    }

    /** The password screen for [email], reached from the start, with [password] typed and sent. */
    fun logIn(controller: ActivityController<MainActivity>, email: String, password: String = "Secret123!") {
        val screen = passwordScreen(controller, email)
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        screen.findViewById<TextView>(R.id.etPassword).text = password
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
    }

    /** Answers yes on the passcode proposal sheet and checks that passcode creation opens for [flow]. */
    fun acceptPasscode(controller: ActivityController<MainActivity>, flow: ActivationSource): PasscodeFragment {
        sheet<PasscodePropositionBottomSheetFragment>(controller).requireView().findViewById<View>(R.id.btnPositive).performClick()
        // The cast cannot fail, since the wait accepts only a PasscodeFragment with a view.
        val passcode = app.waitForScreen(controller) { it is PasscodeFragment && it.view != null } as PasscodeFragment
        // Reads the args through the deprecated Bundle.get by key, so this key string must match
        // the one the arguments were stored under.
        @Suppress("DEPRECATION")
        val args = passcode.requireArguments().get("PinCodeFragment.extra_parameters") as PasscodeArgs
        assertEquals(flow, args.flow)
        return passcode
    }
}
