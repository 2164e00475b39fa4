package app.itsme3

import account.password.SignInSteps
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.alert.dialog.AlertDialogFragment
import app.registration.email.ValvaTiaFragment
import app.types.ActivationSource
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the app's start: the itsme page's return link brings its code back; the backend stand-in
 * signs a new itsme customer up, who has no e-mail yet and adds one, then is offered
 * a passcode; an address already in use is refused.
 */
@RunWith(AppTestRunner::class)
class ItsMeSignInTest {

    @get:Rule
    val app = AppStart()
    private val steps = SignInSteps(app)

    @Test
    fun `sign up with itsme and add an e-mail`() {
        // Registering this address beforehand makes the first attempt on the e-mail screen fail
        // with the in-use alert.
        account.password.Accounts.register(app.backend, "jo@example.com", "Secret123!")
        val controller = app.launch()
        steps.screen(controller, ChooseRegistrationMethodFragment::class.java.name)
        val code = app.backend.itsmeCode("itsme-person-1")
        // newIntent hands the link to the activity that is already running rather than starting a
        // new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(app.backend.baseUrl() + "integration/itsme?code=$code")))

        val fragment = steps.screen(controller, ValvaTiaFragment::class.java.name)
        val screen = fragment.requireView()
        val email = screen.findViewById<TextView>(R.id.etEmail)
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        email.text = "jo@example.com"
        // The continue button shows only once the field holds text it accepts, so the click waits
        // for it.
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        // The refusal appears as an AlertDialogFragment in the e-mail fragment's child fragment
        // manager, not the activity's.
        app.waitUntil { fragment.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        (fragment.childFragmentManager.fragments.first { it is AlertDialogFragment } as AlertDialogFragment).dismiss()

        email.text = "kim@example.com"
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        // Without the pause the second tap would fall within 750 ms of the first and be ignored.
        Thread.sleep(800) // the button takes one tap per 750 ms
        continueButton.performClick()
        steps.acceptPasscode(controller, ActivationSource.CREATE_FROM_REGISTRATION)
    }
}
