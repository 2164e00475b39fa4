/*
 * Turns the battery-status list into JSON with Gson and saves it. It uses the same store and key
 * that GetLastTenBatteryStatusesCoroutine reads, so what is written here comes back there.
 */
package api

import app.battery.SaveBatteryStatusParams
import com.google.gson.Gson
import storage.PreferencesStore

class SetLastTenBatteryStatusesCoroutine(
    private val repository: PreferencesRepositoryImpl,
    private val batteryStatuses: SaveBatteryStatusParams,
) {
    fun execute() {
        repository.store.lastTenBatteryStatuses.setValue(
            PreferencesStore.properties[8],
            Gson().toJson(batteryStatuses),
        )
    }
}
