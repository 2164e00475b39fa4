/*
 * Writes the biometry flag under the same key that IsBiometryEnabledCoroutine reads.
 */
package api

import storage.PreferencesStore

class SetBiometryCoroutine(
    private val repository: PreferencesRepositoryImpl,
    private val enabled: Boolean,
) {
    fun execute() {
        repository.store.biometry.setValue(
            PreferencesStore.properties[4],
            enabled,
        )
    }
}
