/*
 * Reads the biometry flag; the cast throws if the stored value is not a Boolean.
 */
package api

import storage.PreferencesStore

class IsBiometryEnabledCoroutine(
    private val repository: PreferencesRepositoryImpl,
) {
    fun execute(): Boolean {
        return repository.store.biometry.getValue(PreferencesStore.properties[4]) as Boolean
    }
}
