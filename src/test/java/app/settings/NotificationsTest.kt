/*
 * Runs the notification toggle in settings twice. With POST_NOTIFICATIONS granted beforehand, the
 * toggle must set has_push_enabled to 1 on the customer's device in the backend. With the request
 * denied, the sheet's positive answer must start the system's application-details settings for
 * this package.
 */
package app.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationsTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `turning notifications on with the permission granted tells the backend`() {
        // The permission is granted before the app starts, so the toggle finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val sim = app.register("finn@example.com")
        val (_, settings) = app.openSettings(sim.token)

        settings.requireView().findViewById<View>(R.id.tNotification).performClick()

        // Polled because the device update reaches the backend asynchronously; call throws if a
        // reply's status is false.
        app.waitUntil {
            sim.call("GET", "api/customer/session").getAsJsonObject("response")
                .getAsJsonObject("customer_device").get("has_push_enabled").asInt == 1
        }
    }

    @Test
    fun `a refused permission leads to the app's system settings`() {
        val (controller, settings) = app.openSettings(app.register("gina@example.com").token)
        val activity = controller.get()

        settings.requireView().findViewById<View>(R.id.tNotification).performClick()
        // The toggle's permission request is answered by hand with a denial, since Robolectric
        // shows no system dialog.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        app.answerSheet(controller, positive = true)

        var opened: Intent? = null
        // Each poll takes the next started activity until the application-details settings intent
        // appears.
        app.waitUntil {
            opened = shadowOf(activity).nextStartedActivity
            opened?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
        // The intent data must be a package: URI naming this app's package.
        assertEquals("package:" + activity.packageName, opened!!.data.toString())
    }
}
