/*
 * Handles power connect and disconnect broadcasts. It reads the battery level and status from the
 * sticky battery-changed intent and sends them through the injected sender. If the send fails with
 * an unknown or API error, it stores the reading locally instead. onReceive takes the charging
 * flag from the action and starts one IO coroutine, which calls sendBatteryStatus to read, send
 * and, when needed, save in that order. The broadcast is finished only after that coroutine
 * completes, whether it succeeded or threw.
 */
package app.charging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import app.battery.SaveBatteryStatusParams
import app.battery.SaveBatteryStatusUseCase
import app.battery2.ChargingStatusSender
import app.battery2.SendChargingStatusParams
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import domain.AppError
import domain.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ChargingTrackerReceiver : BroadcastReceiver(), KoinComponent {
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Both use cases are resolved lazily through Koin, so the lookup happens on first use inside
     * the IO coroutine, not when the receiver is created.
     */
    private val sendUseCase: ChargingStatusSender by inject()
    private val saveUseCase: SaveBatteryStatusUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                // onReceive returns right away; goAsync keeps the broadcast open until the
                // coroutine ends, so the process is not treated as idle while it sends or saves.
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    // Captured once, before sending, so the remote send and any local fallback
                    // carry the same time.
                    val receivedTimestamp = System.currentTimeMillis()
                    withContext(Dispatchers.IO) {
                        sendBatteryStatus(receivedTimestamp, context, true)
                    }
                }.invokeOnCompletion { pendingResult.finish() }
            }

            // Same flow as the connect branch, with the charging flag set to false.
            Intent.ACTION_POWER_DISCONNECTED -> {
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    val receivedTimestamp = System.currentTimeMillis()
                    withContext(Dispatchers.IO) {
                        sendBatteryStatus(receivedTimestamp, context, false)
                    }
                }.invokeOnCompletion { pendingResult.finish() }
            }
        }
    }

    private suspend fun sendBatteryStatus(
        timestamp: Long,
        appContext: Context,
        isCharging: Boolean,
    ) {
        // Null receiver: only reads the sticky battery intent
        val receiver = ContextCompat.registerReceiver(
            appContext.applicationContext,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        // Both a missing extra and a null sticky intent end up as -1 here.
        val level = receiver?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val status = receiver?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

        // If no battery-changed intent is available, level and status are both -1. The reading is
        // then reported to the error logger and Crashlytics, and nothing is sent or saved.
        if (level == -1 || status == -1) {
            val throwable = Throwable("RECEIVER: battery level is $level and status is $status")
            ErrorLogger.log(throwable)
            Firebase.crashlytics.recordException(throwable)
            return
        }

        // The charging flag comes from the broadcast action, not from the status extra. Status is
        // only used in the validity check above.
        val params = SendChargingStatusParams(
            batteryLevel = level,
            isCharging = isCharging,
            note = "android_charging_broadcast",
            unixTime = timestamp,
            isReceiver = true,
        )

        val result = sendUseCase.run(params)

        when (result) {
            is Result.Failure -> {
                val error = result.error
                Timber.tag("CHARGING_RECEIVER").e(error.throwable, "sendBatteryStatus error")

                // Only these two error kinds are kept for a later retry through local storage. Any
                // other failure is just logged and the reading is dropped.
                if (error is AppError.Unknown || error is AppError.ApiError) {
                    // Wraps the single reading in a one-entry log list.
                    val saveParams = SaveBatteryStatusParams(
                        listOf(
                            SaveBatteryStatusParams.BatteryLog(
                                lastBatteryLevel = level,
                                unixTime = timestamp,
                                lastIsChargingValue = isCharging,
                            ),
                        ),
                    )

                    withContext(Dispatchers.IO) {
                        Timber.tag("CHARGING_RECEIVER").d("saveBatteryStatusInfoLocal")
                        // This result shadows the outer send result inside this block.
                        val result = saveUseCase.run(saveParams)
                        when (result) {
                            is Result.Failure -> Timber.tag("CHARGING_RECEIVER")
                                .e(result.error.throwable, "saveBatteryStatusInfoLocal error")
                            is Result.Success -> Timber.tag("CHARGING_RECEIVER").d("saveBatteryStatusInfoLocal success")
                        }
                    }
                }
            }
            is Result.Success -> Timber.tag("CHARGING_RECEIVER").d("sendBatteryStatus success")
        }
    }
}
