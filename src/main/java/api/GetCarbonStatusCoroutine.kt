/*
 * Reads the carbon status saved as JSON in preferences and parses it with Gson. An empty stored
 * string means nothing was saved, so the method returns null.
 */
package api

import com.google.gson.Gson
import storage.PreferencesStore
import undo.domain.carbon.CarbonStatus

class GetCarbonStatusCoroutine(
    private val repository: PreferencesRepositoryImpl,
) {
    fun execute(): CarbonStatus? {
        val jsonStr = repository.store.carbonStatus.getValue(PreferencesStore.properties[6])
        // The cast throws if the stored value is not a String.
        if ((jsonStr as String).isEmpty()) return null

        return Gson().fromJson(
            jsonStr as String,
            CarbonStatus::class.java,
        )
    }
}
