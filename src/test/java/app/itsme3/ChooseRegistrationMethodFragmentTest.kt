/*
 * Launches the app, waits for the registration method screen with a view, clicks its btnItsMe
 * button and checks that an ACTION_VIEW intent is started for the backend's integration/itsme page
 * with a code attached.
 */
package app.itsme3

import android.content.Intent
import android.view.View
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The itsme button of the registration method screen asks the backend stand-in for the itsme page
 * and opens it.
 */
@RunWith(AppTestRunner::class)
class ChooseRegistrationMethodFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the itsme button opens the itsme page`() {
        val controller = app.launch()
        val screen = app.waitForScreen(controller) { it is ChooseRegistrationMethodFragment && it.view != null }!!

        screen.requireView().findViewById<View>(R.id.btnItsMe).performClick()

        // waitUntil re-runs the block, so each pass pops the next started activity; earlier
        // intents are consumed and skipped until a view intent turns up, and the last one popped
        // stays in opened.
        var opened: Intent? = null
        app.waitUntil {
            // The notification-permission request of the start comes first.
            opened = shadowOf(controller.get()).nextStartedActivity
            opened?.action == Intent.ACTION_VIEW
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // Only the prefix up to "code=" is compared, since the code value itself is not known to
        // the test.
        assertTrue(opened!!.data.toString().startsWith(app.backend.baseUrl() + "integration/itsme?code="))
    }
}
