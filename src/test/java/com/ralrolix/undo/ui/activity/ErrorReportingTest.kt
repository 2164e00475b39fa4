/*
 * Launches the app and checks that Sentry is disabled, then sends a failed payment deep link to
 * the activity and a battery silent push to the messaging service. It collects the log lines
 * tagged FirebaseCrashlytics, each message joined with its throwable's message, and requires every
 * expected text to occur in at least one of them.
 */
package com.ralrolix.undo.ui.activity

import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import com.ralrolix.undo.firebase.FirebaseCloudMessagingService
import io.sentry.Sentry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/**
 * Error reporting: Sentry starts without a DSN (so it sends nothing), and the Crashlytics stand-in
 * receives the deep links, failed payments and unreadable battery readings the code reports.
 */
@RunWith(AppTestRunner::class)
class ErrorReportingTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `deep links, failed payments and unreadable battery readings are reported`() {
        val controller = app.launch()
        assertFalse(Sentry.isEnabled())
        // newIntent hands the link to the running activity; its redirect_status value is the
        // status the payment text quotes.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/payments/confirm?redirect_status=failed")))

        Robolectric.setupService(FirebaseCloudMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").addData("silentPush", "battery").build())

        // Without a throwable the joined text ends in null, which does no harm because matching is
        // by substring.
        val reported = ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg + " " + it.throwable?.message }
        listOf("handleIntent /order/payments/confirm", "Payment failed, status: failed", "battery level is -1 and status is -1").forEach { text ->
            assertTrue("$text not in $reported", reported.any { text in it })
        }
    }
}
