/*
 * Reads the stored session token. An empty string becomes null, so callers see no session.
 */
package api

import storage.PreferencesStore

class GetSessionTokenCoroutine(
    private val repository: PreferencesRepositoryImpl,
) {
    fun execute(): String? {
        val value = repository.store.sessionToken.getValue(PreferencesStore.properties[1]) as String
        return if (value.isNotEmpty()) value else null
    }
}
