package com.ralrolix.undo.ui.activity

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import api.PreferencesRepository
import be.undo.app.R
import com.google.firebase.messaging.RemoteMessage
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.firebase.FirebaseCloudMessagingService
import infosheet.ActionBottomSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * A battery report that the backend stand-in refuses for an unknown session logs out, shows the
 * session-expired sheet over the screen, and its button leads to the start screen.
 */
@RunWith(AppTestRunner::class)
class SessionExpiryTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a refused session shows the session-expired sheet, then the start screen`() {
        val controller = app.launch()
        app.waitForScreen(controller) { it?.javaClass?.name == "app.itsme3.ChooseRegistrationMethodFragment" && it.view != null }!!
            .requireView().findViewById<View>(R.id.btnPhoneOrEmail).performClick()
        app.waitForScreen(controller) { it?.javaClass?.name == "valvatia.ValvaTiaFragment" }
        val preferences = GlobalContext.get().get<PreferencesRepository>()
        runBlocking { preferences.setSessionToken("expired-session") }

        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        Robolectric.setupService(FirebaseCloudMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").addData("silentPush", "battery").build())

        var sheet: ActionBottomSheetFragment? = null
        app.waitUntil {
            sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<ActionBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        assertNull(runBlocking { preferences.getSessionToken() })
        assertEquals("valvatia.ValvaTiaFragment", controller.get().supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.name)
        sheet!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        app.waitForScreen(controller) { it?.javaClass?.name == "app.itsme3.ChooseRegistrationMethodFragment" }
    }
}
