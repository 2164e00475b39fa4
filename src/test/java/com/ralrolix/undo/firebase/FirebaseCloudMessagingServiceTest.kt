/*
 * Delivers a data-only message with a title and a body to a newly set-up
 * FirebaseCloudMessagingService twice, reading posted notifications from Robolectric's
 * NotificationManager shadow. Before POST_NOTIFICATIONS is granted nothing is posted; after
 * granting, exactly one notification appears, on main_channel.
 */
package com.ralrolix.undo.firebase

import android.Manifest
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ralrolix.undo.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A data message with a title and a body is shown on the main channel once notifications are
 * allowed; without the permission nothing is shown.
 */
@RunWith(AppTestRunner::class)
class FirebaseCloudMessagingServiceTest {

    /**
     * Both are getters, so each read fetches the application and the current list of posted
     * notifications anew.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun tearDown() {
        // No AppStart rule runs here, so Koin is stopped by hand for the next test's application.
        stopKoin()
    }

    private fun receive() {
        val service = Robolectric.setupService(FirebaseCloudMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Title").addData("body", "Body").build())
    }

    @Test
    fun `a message with text is shown only when notifications are allowed`() {
        receive()
        assertTrue(notifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive()
        // The count is 1, not 2: the message received without permission left nothing behind.
        assertEquals(1, notifications.size)
        assertEquals("main_channel", notifications[0].channelId)
    }
}
