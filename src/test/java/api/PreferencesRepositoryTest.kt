/*
 * Writes each kind of value to PreferencesRepository and reads it back, then checks which values
 * logout clears. Strings, a CarbonStatus and a battery log list each go through their own setter
 * and getter, and equality of the data objects shows they come back whole. After logout the
 * session token and the passcode read as null, while the Firebase token keeps its value.
 */
package api

import app.battery.SaveBatteryStatusParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import undo.domain.carbon.CarbonStatus

/**
 * Each value is read back under the name it was written with, and not under another one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesRepositoryTest {

    @get:Rule
    val backend = BackendKoin()

    @Test
    fun eachValueIsReadUnderTheNameItWasWrittenWith() = runBlocking {
        val preferences = backend.get<PreferencesRepository>()
        preferences.setSessionToken("session")
        preferences.setPasscode("1234")
        preferences.setFirebaseToken("fcm")
        assertEquals("session", preferences.getSessionToken())
        assertEquals("1234", preferences.getPasscode())
        assertEquals("fcm", preferences.getFirebaseToken())

        val status = CarbonStatus("sim", 1.5, 10.0, 2.0, 3.0, true, true, false, true)
        preferences.setCarbonStatus(status)
        assertEquals(status, preferences.getCarbonStatus())

        val log = SaveBatteryStatusParams.BatteryLog(80, 1_000L, true)
        preferences.setLastTenBatteryStatuses(SaveBatteryStatusParams(listOf(log)))
        assertEquals(listOf(log), preferences.getLastTenBatteryStatuses().statuses)

        preferences.logout()
        assertNull(preferences.getSessionToken())
        assertNull(preferences.getPasscode())
        assertEquals("fcm", preferences.getFirebaseToken())
    }
}
