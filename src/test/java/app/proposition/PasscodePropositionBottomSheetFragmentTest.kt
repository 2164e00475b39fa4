/*
 * Registers a customer at app.backend and logs in from a fresh start. At the passcode proposal
 * sheet, the test checks both button labels and then declines. The checkpoints lead to the offers,
 * because the customer has no SIM, and PreferencesRepository holds no passcode.
 */
package app.proposition

import account.password.Accounts
import account.password.SignInSteps
import android.widget.TextView
import api.PreferencesRepository
import app.offers2.AvailableOffersFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * From the app's start: a customer who logs in and declines the passcode proposal goes on by the
 * checkpoints (no SIM yet: the offers) without a passcode.
 */
@RunWith(AppTestRunner::class)
class PasscodePropositionBottomSheetFragmentTest {

    @get:Rule
    val app = AppStart()
    private val steps = SignInSteps(app)

    @Test
    fun `declining the passcode proposal goes on to the offers`() {
        Accounts.register(app.backend, "eve@example.com", "Secret123!")
        val controller = app.launch()
        steps.logIn(controller, "eve@example.com")

        val sheet = steps.sheet<PasscodePropositionBottomSheetFragment>(controller).requireView()
        // Destructuring follows the list order, so yes is the positive button and no is the
        // negative one.
        val (yes, no) = listOf(R.id.btnPositive, R.id.btnNegative).map { sheet.findViewById<TextView>(it) }
        assertEquals(listOf(sheet.context.getString(R.string.pin_code_positive_button_text),
            sheet.context.getString(R.string.pin_code_negative_button_text)), listOf(yes.text.toString(), no.text.toString()))
        no.performClick()
        app.waitForScreen(controller) { it is AvailableOffersFragment }
        // A null passcode shows that declining stored none.
        assertNull(runBlocking { GlobalContext.get().get<PreferencesRepository>().getPasscode() })
    }
}
