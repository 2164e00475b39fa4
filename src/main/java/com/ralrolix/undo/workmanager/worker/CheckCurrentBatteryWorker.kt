/*
 * Reads the device's last known battery level and charging state, then reports it through
 * ChargingStatusSender. If that send fails with an ApiError or Local error, the same reading is
 * saved through SaveBatteryStatusUseCase instead. The worker ends with success or failure
 * depending on which path finished and how. On success, the output data holds "is_success".
 */
package com.ralrolix.undo.workmanager.worker

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.battery.SaveBatteryStatusParams
import app.battery.SaveBatteryStatusUseCase
import app.battery2.ChargingStatusSender
import app.battery2.SendChargingStatusParams
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class CheckCurrentBatteryWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Injected through Koin. This sender is tried first for every valid reading.
     */
    private val batteryRecorder: ChargingStatusSender by inject()
    /**
     * Used only as the fallback inside reportBatteryState, never on the direct path.
     */
    private val batteryPolicy: SaveBatteryStatusUseCase by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Sticky broadcast: a null receiver just returns the last battery state
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            ContextCompat.registerReceiver(
                applicationContext,
                null,
                ifilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // A null intent and a missing extra both become -1, so the check below catches both cases.
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // FULL also counts as charging, so a plugged-in phone at 100% reports isCharging = true.
        // Discharging, not-charging and unknown statuses all give false.
        val chargingStatus = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL

        // Captured once so the sent record and any fallback log carry the same timestamp.
        val now = System.currentTimeMillis()

        Timber.tag(CURRENT_BATTERY_WORKER).d("doWork")

        // An unreadable battery state returns failure rather than retry, so WorkManager does not
        // rerun this attempt.
        if (level == -1 || status == -1) {
            val throwable = Throwable("battery level is $level and status is $status")
            ErrorLogger.log(throwable)
            Firebase.crashlytics.recordException(throwable)
            return@withContext Result.failure()
        }

        when (val result = batteryRecorder.run(
            SendChargingStatusParams(
                batteryLevel = level,
                isCharging = chargingStatus,
                note = "android_background_worker",
                unixTime = now,
            )
        )) {
            is domain.Result.Failure -> {
                val appError = result.error
                Timber.tag(CURRENT_BATTERY_WORKER).e(appError.throwable, "doWork")
                // Only these two error kinds fall back to local saving. Any other error ends in
                // failure.
                when (appError) {
                    is domain.AppError.ApiError,
                    is domain.AppError.Local,
                    -> {
                        reportBatteryState(
                            this@CheckCurrentBatteryWorker,
                            SaveBatteryStatusParams.BatteryLog(
                                level,
                                now,
                                chargingStatus
                            )
                        )
                    }

                    else -> Result.failure()
                }
            }

            is domain.Result.Success -> {
                Timber.tag(CURRENT_BATTERY_WORKER).d("doWork success")
                // result.value goes straight into the output Data, so it must be a type that
                // workDataOf accepts.
                Result.success(workDataOf("is_success" to result.value))
            }
        }
    }

    private companion object {
        private const val CURRENT_BATTERY_WORKER = "CURRENT_BATTERY_WORKER"

        /**
         * The companion has no worker instance, so the worker is passed in to reach its private
         * batteryPolicy.
         */
        private suspend fun reportBatteryState(
            worker: CheckCurrentBatteryWorker,
            batteryLog: SaveBatteryStatusParams.BatteryLog
        ): ListenableWorker.Result = withContext(Dispatchers.IO) {
            with(worker) {
                when (
                    val result = worker.batteryPolicy.run(
                        SaveBatteryStatusParams(
                            listOf(batteryLog),
                        ),
                    )
                ) {
                    is domain.Result.Failure -> {
                        ListenableWorker.Result.failure()
                    }

                    is domain.Result.Success -> true.let { isSuccess ->
                        Timber.tag(CURRENT_BATTERY_WORKER).i("sync battery status")
                        ListenableWorker.Result.success(workDataOf("is_success" to isSuccess))
                    }
                }
            }
        }
    }
}
