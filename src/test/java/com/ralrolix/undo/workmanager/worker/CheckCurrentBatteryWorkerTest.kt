/*
 * Registers an account, stores its session token in the preferences, then stops the backend so the
 * worker cannot send anything. A sticky battery-changed broadcast gives a level of 40 while
 * charging, and doWork is called directly on a worker built by TestListenableWorkerBuilder. The
 * test expects success with is_success true and one stored reading at level 40.
 */
package com.ralrolix.undo.workmanager.worker

import account.password.Accounts
import android.content.Intent
import android.os.BatteryManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import api.PreferencesRepository
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * With the backend out of reach, the battery worker keeps the reading on the device and ends
 * in success.
 */
@RunWith(AppTestRunner::class)
class CheckCurrentBatteryWorkerTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a reading that cannot be sent is saved and the work succeeds`() {
        val preferences = GlobalContext.get().get<PreferencesRepository>()
        // The session_uuid from the registration reply becomes the session token.
        val token = Accounts.register(app.backend, "finn@example.com", "Secret123!").get("session_uuid").asString
        runBlocking { preferences.setSessionToken(token) }
        // Stopped only after registering, which needs the backend running.
        app.backend.stop()
        val context = RuntimeEnvironment.getApplication()
        // Sticky, so the intent stays available to code that reads the battery state after the
        // broadcast was sent.
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )

        val result = runBlocking { TestListenableWorkerBuilder<CheckCurrentBatteryWorker>(context).build().doWork() }

        // Result equality includes the output data, so the is_success entry must match as well.
        assertEquals(ListenableWorker.Result.success(workDataOf("is_success" to true)), result)
        // Exactly one reading, at level 40, must be in the stored list.
        assertEquals(listOf(40), runBlocking { preferences.getLastTenBatteryStatuses() }.statuses.map { it.lastBatteryLevel })
    }
}
