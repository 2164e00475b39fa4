/*
 * Handles incoming push messages and token refreshes. A data message whose "silentPush" value is
 * exactly "battery" triggers a throttled read of the current battery broadcast, and a usable
 * reading goes to the injected charging-status sender. Any other message with a non-blank title or
 * body becomes a local notification. New tokens go to the token use case. Both use cases run on
 * one main-thread scope, whose supervisor job is cancelled in onDestroy so their work stops with
 * the service.
 */
package com.ralrolix.undo.firebase

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.battery2.ChargingStatusSender
import app.battery2.SendChargingStatusParams
import app.firebase.RegisterErrorHandlers
import app.firebase.RegisterTimestampHandler
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import domain.firebase.ChangeFirebaseTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import domain.LoginRequest2
import timber.log.Timber

class FirebaseCloudMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Millisecond time compared against each silent push; starting at -1 lets the first silent
     * push pass the 50-second gate.
     */
    var lastBatteryCheckTime = -1L

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others launched on the
     * shared scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private val silentPushUseCase: ChargingStatusSender by inject()
    private val tokenUseCase: ChangeFirebaseTokenUseCase by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.tag("FCMService")

        val messageId = message.messageId
        Timber.d("onMessageReceived -> messageId:$messageId data:${message.data}")

        val title = message.data["title"].orEmpty()
        val body = message.data["body"].orEmpty()
        // A missing or different "silentPush" value sends the message down the notification branch
        // instead.
        val isSilent = message.data["silentPush"] == "battery"

        if (isSilent) {
            val currentTime = System.currentTimeMillis()
            // Pushes inside the window are dropped without logging, e.g. last check 100_000 and
            // push at 130_000 gives 30_000 < 50_000, so nothing is read.
            if (currentTime - lastBatteryCheckTime >= 50_000) {
                val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // With a null receiver this only returns the sticky battery intent and registers
                // nothing; the result can be null.
                val batteryStatus: Intent? = ContextCompat.registerReceiver(
                    /* context = */
                    applicationContext,
                    /* receiver = */
                    null,
                    /* filter = */
                    batteryFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                // -1 marks a value missing either because the intent is null or because it lacks
                // the extra.
                val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                val statusInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                // A full battery is reported as charging too.
                val isCharging =
                    statusInt == BatteryManager.BATTERY_STATUS_CHARGING ||
                            statusInt == BatteryManager.BATTERY_STATUS_FULL

                // If either value is -1 the reading is not sent; it is logged and recorded as a
                // non-fatal exception instead.
                if (level != -1 && statusInt != -1) {
                    // The reading's unixTime and the handler's timestamp are the same currentTime
                    // value.
                    silentPushUseCase.execute(
                        scope = scope,
                        params = SendChargingStatusParams(
                            batteryLevel = level,
                            isCharging = isCharging,
                            note = "android_silent_push",
                            unixTime = currentTime
                        ),
                        onResult = RegisterTimestampHandler(this, currentTime)
                    )
                } else {
                    val t = Throwable("battery level is $level and status is $statusInt")
                    ErrorLogger.log(t)
                    Firebase.crashlytics.recordException(t)
                }
            }
        } else {
            // Показываем уведомление только если есть заголовок или сообщение
            if (title.isNotBlank() || body.isNotBlank()) {
                // BigTextStyle lets the whole body show when the notification is expanded.
                val notificationBuilder = NotificationCompat.Builder(this, "main_channel")
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)

                // From API 33 posting needs the POST_NOTIFICATIONS runtime permission; without it
                // the notification is skipped with no error.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU ||
                    checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) ==
                    android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    // With a null tag and fixed id 1000, each new notification replaces the one
                    // still shown.
                    NotificationManagerCompat.from(this).notify(
                        null,
                        1000,
                        notificationBuilder.build()
                    )
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.tag("FCMService")
        Timber.d("onNewToken -> $token")
        // The token is sent as the login field of the request.
        tokenUseCase.execute(
            scope = scope,
            params = LoginRequest2(login = token),
            onResult = RegisterErrorHandlers
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any sender or token work still running on the scope.
        supervisorJob.cancel()
    }

    /**
     * Delegates to KoinComponent's default container lookup.
     */
    override fun getKoin(): Koin = super.getKoin()
}
