/*
 * Logs out from settings by confirming the sheet's positive button. It then checks that the start
 * screen appears and that PreferencesRepository no longer holds a session token.
 */
package app.settings

import android.view.View
import api.PreferencesRepository
import app.itsme3.ChooseRegistrationMethodFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AppTestRunner::class)
class LogOutTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `log out ends the session and opens the start screen`() {
        val (controller, settings) = app.openSettings(app.register("bob@example.com").token)

        settings.requireView().findViewById<View>(R.id.mtvLogOut).performClick()
        app.answerSheet(controller, positive = true)

        app.waitForScreen(controller) { it is ChooseRegistrationMethodFragment }
        // runBlocking is needed because getSessionToken is called from a coroutine; a null result
        // means the stored session was cleared.
        assertNull(runBlocking { GlobalContext.get().get<PreferencesRepository>().getSessionToken() })
    }
}
