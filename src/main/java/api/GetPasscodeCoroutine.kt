/*
 * Reads the stored passcode. An empty string becomes null, so callers see no passcode.
 */
package api

import storage.PreferencesStore

class GetPasscodeCoroutine(
    private val repository: PreferencesRepositoryImpl,
) {
    fun execute(): String? {
        val value = repository.store.passcode.getValue(PreferencesStore.properties[3]) as String
        return if (value.isNotEmpty()) value else null
    }
}
