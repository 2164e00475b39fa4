/*
 * Loads the saved battery-status list, which is stored as JSON. A value that is missing, of the
 * wrong type, unparsable or parsed to null makes the method store and return an empty list
 * instead.
 */
package api

import app.battery.SaveBatteryStatusParams
import com.google.gson.Gson
import storage.PreferencesStore

class GetLastTenBatteryStatusesCoroutine(
    private val repository: PreferencesRepositoryImpl,
) {
    fun execute(): SaveBatteryStatusParams {
        return try {
            val jsonStr = repository.store.lastTenBatteryStatuses.getValue(PreferencesStore.properties[8]) as String
            // Gson returns null for an empty string, so an unset value also reaches the catch.
            Gson().fromJson(jsonStr, SaveBatteryStatusParams::class.java)
                ?: throw IllegalStateException()
        } catch (e: Exception) {
            val params = SaveBatteryStatusParams(emptyList())
            // Writing the empty list back lets the next read parse without failing.
            repository.store.lastTenBatteryStatuses.setValue(
                PreferencesStore.properties[8],
                Gson().toJson(params),
            )
            params
        }
    }
}
