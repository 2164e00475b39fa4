/*
 * Tests passcode creation and entry by tapping the on-screen digit keys through type and reading
 * the prompt text through prompt. mismatchedConfirmation is shared by the first two tests: it logs
 * a new customer in, enters 1234 and then 1235, and returns the screen once the mismatch error
 * shows. The third test writes a session token and a passcode into PreferencesRepository before
 * launch, so the start asks for that passcode. After log out, it checks the session status at
 * app.backend with the old token.
 */
package app.passcode

import account.password.Accounts
import account.password.SignInSteps
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.PreferencesRepository
import app.offers2.AvailableOffersFragment
import app.proposition.BiometryPropositionBottomSheetFragment
import app.types.ActivationSource
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * From the app's start: a passcode is created after log in (entered twice, a mismatch is refused) and the checkpoints
 * lead a customer without a SIM, who declines biometry, to the offers; at the next start a wrong passcode shows its error,
 * "forgot passcode" leads back to log in, and log out ends the session at the start screen.
 */
@RunWith(AppTestRunner::class)
class PasscodeFragmentTest {

    @get:Rule
    val app = AppStart()
    private val steps = SignInSteps(app)

    @Test
    fun `create a passcode after log in, then the checkpoints open the offers`() {
        val controller = app.launch()
        val screen = mismatchedConfirmation(controller, "cleo@example.com")
        val error = screen.findViewById<TextView>(R.id.tvError)
        // The mismatch error clears on its own. Waiting for that keeps the next digits from being
        // typed while the error is still shown.
        app.waitUntil { error.text.isEmpty() }
        // One more 1234 completes creation, so it matches the first entry rather than the rejected
        // 1235.
        type(screen, "1234")

        steps.sheet<BiometryPropositionBottomSheetFragment>(controller).requireView().findViewById<View>(R.id.btnNegative).performClick()
        app.waitForScreen(controller) { it is AvailableOffersFragment }
        // The stored passcode equals the first entry, so the mismatched 1235 was never kept.
        assertEquals("1234", runBlocking { GlobalContext.get().get<PreferencesRepository>().getPasscode() })
    }

    @Test
    fun `back after a mismatched confirmation asks for a new passcode and the error's clearing leaves that screen alone`() {
        val screen = mismatchedConfirmation(app.launch(), "eva@example.com")

        screen.findViewById<View>(R.id.vgBackButton).performClick()
        // idleFor advances the main looper's clock by 3 seconds and runs any delayed messages due
        // in that time, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // After back, the prompt is the new-passcode text again, and forgot-passcode stays
        // invisible on this creation screen.
        assertEquals(screen.context.getString(R.string.pin_code_enter_new_pin_text), prompt(screen))
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tvForgotPin).visibility)
    }

    @Test
    fun `at the start a wrong passcode is refused, forgot passcode logs in again, log out ends the session`() {
        val token = Accounts.register(app.backend, "dan@example.com", "Secret123!").get("session_uuid").asString
        val preferences = GlobalContext.get().get<PreferencesRepository>()
        // Token and passcode are written before launch, so the start finds an active session that
        // already has a passcode.
        runBlocking {
            preferences.setSessionToken(token)
            preferences.setPasscode("1234")
        }
        val controller = app.launch()
        val screen = steps.screen(controller, PasscodeFragment::class.java.name).requireView()
        app.waitUntil { prompt(screen) == screen.context.getString(R.string.pin_code_enter_your_pin_text) }
        // 9999 differs from the stored 1234, so the error text is expected.
        type(screen, "9999")
        val error = screen.findViewById<TextView>(R.id.tvError)
        app.waitUntil { error.text.toString() == screen.context.getString(R.string.pin_code_error_text) }

        val forgot = screen.findViewById<View>(R.id.tvForgotPin)
        // The link is waited for rather than checked at once, so a delayed show after the error
        // does not fail the test.
        app.waitUntil { forgot.visibility == View.VISIBLE }
        forgot.performClick()
        // The login screen is matched by its class name as a string.
        steps.screen(controller, "valvatia.ValvaTiaFragment")
        controller.get().onBackPressedDispatcher.onBackPressed()

        // Back from log in returns to the passcode screen, which is looked up again because its
        // view may be new.
        val again = steps.screen(controller, PasscodeFragment::class.java.name).requireView()
        val logout = again.findViewById<View>(R.id.tvLogout)
        // width > 0 makes sure the logout view has been laid out before it is clicked.
        app.waitUntil { logout.visibility == View.VISIBLE && logout.width > 0 }
        logout.performClick()
        steps.screen(controller, "app.itsme3.ChooseRegistrationMethodFragment")
        // The backend reports status false for the old token, and the stored passcode is null, so
        // log out ended the session on both sides.
        assertEquals(false, Accounts.call(app.backend, "GET", "api/customer/session", token = token).get("status").asBoolean)
        assertNull(runBlocking { preferences.getPasscode() })
    }

    /**
     * Logs a new customer with [email] in, types 1234 as the new passcode and 1235 as its
     * confirmation; gives the passcode screen once it shows the mismatch.
     */
    private fun mismatchedConfirmation(controller: ActivityController<MainActivity>, email: String): View {
        Accounts.register(app.backend, email, "Secret123!")
        steps.logIn(controller, email)
        val screen = steps.acceptPasscode(controller, ActivationSource.CREATE_FROM_LOGIN).requireView()
        app.waitUntil { screen.findViewById<View>(R.id.tvSkip).width > 0 }

        type(screen, "1234")
        app.waitUntil { prompt(screen) == screen.context.getString(R.string.pin_code_confirm_new_pin_text) }
        type(screen, "1235")
        val error = screen.findViewById<TextView>(R.id.tvError)
        app.waitUntil { error.text.toString() == screen.context.getString(R.string.pin_code_wrong_confirm_passcode_text) }
        return screen
    }

    /**
     * Reads the prompt the passcode screen shows above the keys.
     */
    private fun prompt(screen: View) = screen.findViewById<TextView>(R.id.tvText).text.toString()

    private fun type(screen: View, digits: String) {
        // The keys are listed in digit order, so keys[c - '0'] maps a character to its key. For
        // '3', '3' - '0' is 3 and tvThree is clicked. A non-digit character gives an index outside
        // 0..9 and throws.
        val keys = listOf(R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix,
            R.id.tvSeven, R.id.tvEight, R.id.tvNine)
        // Each digit costs 60 ms of real time and 400 ms of looper time before its key is clicked.
        digits.forEach {
            Thread.sleep(60) // each key takes one tap per 50 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // a user types about 400 ms a digit
            screen.findViewById<View>(keys[it - '0']).performClick()
        }
    }
}
