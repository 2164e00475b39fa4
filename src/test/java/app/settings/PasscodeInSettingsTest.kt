/*
 * Stores the passcode 1357 and opens settings in the already started app. It checks that the
 * passcode info screen reveals the stored code and that back returns to the same settings screen.
 * It also checks that switching the passcode off, once the sheet is confirmed, opens the passcode
 * screen asking for the current code.
 */
package app.settings

import android.view.View
import android.widget.TextView
import api.PreferencesRepository
import app.passcode.PasscodeFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import passcode.PasscodeInfoFragment

@RunWith(AppTestRunner::class)
class PasscodeInSettingsTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the passcode row shows the stored passcode, and turning it off asks for it`() {
        val controller = app.launch()
        // The passcode is stored only after the first screen is up. The same controller is passed
        // to openSettings so the app is not launched a second time.
        app.waitForScreen(controller) { it != null }
        runBlocking { GlobalContext.get().get<PreferencesRepository>().setPasscode("1357") }
        val (_, settings) = app.openSettings(app.register("ida@example.com").token, controller)

        settings.requireView().findViewById<View>(R.id.cvPasscode).performClick()
        val info = app.waitForScreen(controller) { it is PasscodeInfoFragment && it.view != null }!!.requireView()
        info.findViewById<View>(R.id.tvShowPasscode).performClick()
        // The code is shown only after tvShowPasscode is tapped, so its text is awaited.
        app.waitUntil { info.findViewById<TextView>(R.id.tvPasscode).text == "1357" }
        info.findViewById<View>(R.id.ivBackButton).performClick()
        // Back must return to the very same settings fragment instance.
        app.waitForScreen(controller) { it === settings }

        settings.requireView().findViewById<View>(R.id.tPasscode).performClick()
        app.answerSheet(controller, positive = true)
        val passcode = app.waitForScreen(controller) { it is PasscodeFragment && it.view != null }!!
        val prompt = passcode.requireView().findViewById<TextView>(R.id.tvText)
        // The prompt is filled in later, so it is awaited as non-empty before being compared with
        // the expected string resource.
        app.waitUntil { prompt.text.isNotEmpty() }
        assertEquals(settings.getString(R.string.pin_code_enter_your_current_pin_text), prompt.text.toString())
    }
}
