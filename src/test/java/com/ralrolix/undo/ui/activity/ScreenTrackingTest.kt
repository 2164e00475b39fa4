/*
 * Launches the app, waits for the registration-method screen and its view, then clicks the
 * phone-or-email button. The test then polls the FirebaseAnalytics log until one screenview event
 * carries the expected screen name, login type and login status together.
 */
package com.ralrolix.undo.ui.activity

import android.view.View
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/**
 * A screen that tracks itself reaches the activity's screen-name listener, whose view model sends
 * the analytics screen view (the analytics stand-in writes each event to the log).
 */
@RunWith(AppTestRunner::class)
class ScreenTrackingTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `opening the login screen sends its screen view`() {
        val controller = app.launch()
        // The predicate also requires it.view, because requireView would throw before the view is
        // created.
        app.waitForScreen(controller) { it?.javaClass?.name == "app.itsme3.ChooseRegistrationMethodFragment" && it.view != null }!!
            .requireView().findViewById<View>(R.id.btnPhoneOrEmail).performClick()

        app.waitUntil {
            // All three parameters must appear in the same message, which shows they were sent
            // with one event.
            ShadowLog.getLogsForTag("FirebaseAnalytics").any {
                it.msg.startsWith("event screenview ") && "screen_name=enter_login" in it.msg &&
                    "screen_loginType=manual" in it.msg && "user_loginStatus=logged out" in it.msg
            }
        }
    }
}
