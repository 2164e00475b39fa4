/*
 * Tests the path from app launch through the registration method screen to ValvaTiaFragment. Each
 * test launches MainActivity through app.launch and finds each screen by its fully qualified class
 * name with waitForScreen. It then fills fields and taps Continue once Continue is visible. The
 * first test checks the phone error text against its string resource. The second test goes on to
 * EnterPasswordFragment, presses back and waits for Continue to show again.
 */
package valvatia

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import be.undo.app.R
import com.google.android.material.tabs.TabLayout
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * From the app's start: the registration method screen leads to the login screen, which checks the
 * account against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class ValvaTiaFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `an unknown phone number shows the phone error`() {
        val controller = app.launch()
        screen(controller, "app.itsme3.ChooseRegistrationMethodFragment")
            .requireView().findViewById<View>(R.id.btnPhoneOrEmail).performClick()
        val screen = screen(controller, "valvatia.ValvaTiaFragment").requireView()

        // Tab index 1 is selected before etPhone is filled.
        screen.findViewById<TabLayout>(R.id.vTabLayout).getTabAt(1)!!.select()
        // The backend does not know this number, so Continue leads to tvPhoneError instead of a
        // next screen.
        screen.findViewById<TextView>(R.id.etPhone).text = "470123456"
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        // Continue is clicked only after it becomes visible, which is checked by polling instead
        // of assuming it shows at once.
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()

        val error = screen.findViewById<TextView>(R.id.tvPhoneError)
        app.waitUntil { error.visibility == View.VISIBLE }
        // The expected text comes from the application's own resources, so the assertion follows
        // the string resource, not a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_or_email_phone_error_text), error.text.toString())
    }

    @Test
    fun `back from the password screen offers Continue again for the typed email`() {
        val controller = app.launch()
        screen(controller, "app.itsme3.ChooseRegistrationMethodFragment")
            .requireView().findViewById<View>(R.id.btnPhoneOrEmail).performClick()
        val screen = screen(controller, "valvatia.ValvaTiaFragment").requireView()
        screen.findViewById<TextView>(R.id.etEmail).text = "anna@example.com"
        // The app is left for a moment and opened again before Continue.
        controller.pause().resume()
        val continueButton = screen.findViewById<View>(R.id.btnContinue)
        app.waitUntil { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        // Waiting for EnterPasswordFragment shows that the email was accepted before back is
        // pressed.
        screen(controller, "account.password.EnterPasswordFragment")

        // Back goes through the activity's OnBackPressedDispatcher, the same route a system back
        // press takes.
        controller.get().onBackPressedDispatcher.onBackPressed()
        val again = screen(controller, "valvatia.ValvaTiaFragment").requireView().findViewById<View>(R.id.btnContinue)
        // The test passes only if Continue becomes visible again on the ValvaTiaFragment that back
        // returns to.
        app.waitUntil { again.visibility == View.VISIBLE }
    }

    /**
     * The name is compared with javaClass.name exactly, so a subclass does not match; the !!
     * assumes waitForScreen's result is non-null once the predicate has held.
     */
    private fun screen(controller: ActivityController<MainActivity>, name: String): Fragment =
        app.waitForScreen(controller) { it?.javaClass?.name == name && it.view != null }!!
}
