/*
 * Checks SaveBatteryStatusUseCase when the list stored in PreferencesRepository is already full.
 * Ten readings timed 1 to 10 are stored and then one timed 11 is saved. The stored list must then
 * read 11 down to 2: the new reading comes first, the oldest one, 1, is dropped, and the order is
 * newest first.
 */
package app.battery

import api.BackendKoin
import api.PreferencesRepository
import domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Readings that could not be sent are kept locally: the newest ten once the list is full.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveBatteryStatusUseCaseTest {

    @get:Rule
    val backend = BackendKoin()

    /**
     * The readings differ only in their time, which is the field the assertion reads back.
     */
    private fun log(time: Long) = SaveBatteryStatusParams.BatteryLog(50, time, false)

    @Test
    fun `a full list keeps the newest ten readings`() = runBlocking {
        val preferences = backend.get<PreferencesRepository>()
        preferences.setLastTenBatteryStatuses(SaveBatteryStatusParams((1L..10L).map(::log)))

        val result = SaveBatteryStatusUseCase(preferences).run(SaveBatteryStatusParams(listOf(log(11L))))

        assertTrue(result is Result.Success)
        assertEquals((11L downTo 2L).toList(), preferences.getLastTenBatteryStatuses().statuses.map { it.unixTime })
    }
}
