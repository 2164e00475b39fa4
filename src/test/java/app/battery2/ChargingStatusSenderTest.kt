/*
 * Checks that ChargingStatusSender sends a stored reading as charging history when it makes a
 * report. The CustomerApi from Koin is wrapped by delegation, so every chargingHistory call still
 * reaches the backend and its request is also recorded. The last sync is set three hours back and
 * the stored reading two hours back, then run is called with a current reading, and exactly one
 * history request must follow.
 */
package app.battery2

import api.BackendKoin
import api.CustomerApi
import api.PreferencesRepository
import app.battery.SaveBatteryStatusParams
import com.ralrolix.undo.core.models.requests.ChargingHistoryRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Readings kept on the device since the last report go to the backend as history with the
 * next report, once they are an hour old.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChargingStatusSenderTest {

    @get:Rule
    val backend = BackendKoin()

    @Test
    fun `a reading kept two hours ago is sent as history with the next report`() = runBlocking {
        val preferences = backend.get<PreferencesRepository>()
        val api = backend.get<CustomerApi>()
        val sent = mutableListOf<ChargingHistoryRequest>()
        // Kotlin's by delegation passes every other call through to the Koin instance unchanged;
        // only chargingHistory is overridden.
        val recording = object : CustomerApi by api {
            override suspend fun chargingHistory(token: String, request: ChargingHistoryRequest) =
                api.chargingHistory(token, request).also { sent += request }
        }
        preferences.setSessionToken(backend.register("ida@example.com", "Secret123!"))
        val now = System.currentTimeMillis()
        // 3_600_000 ms is one hour, so the sync lies 3 hours back and the reading at 2 hours back
        // falls between the sync and now.
        preferences.setLastSyncTime(now - 3 * 3_600_000L)
        preferences.setLastTenBatteryStatuses(
            SaveBatteryStatusParams(listOf(SaveBatteryStatusParams.BatteryLog(50, now - 2 * 3_600_000L, true)))
        )

        ChargingStatusSender(recording, preferences).run(SendChargingStatusParams(60, true, "", now))

        // Exactly one request, so the reading is sent once and not once per stored entry or retry.
        assertEquals(1, sent.size)
    }
}
