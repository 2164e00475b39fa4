/*
 * Saves the passcode, writing an empty string for null, and GetPasscodeCoroutine reads that back
 * as null.
 */
package api

import storage.PreferencesStore

class SetPasscodeCoroutine(
    private val repository: PreferencesRepositoryImpl,
    private val passcode: String?,
) {
    fun execute() {
        repository.store.passcode.setValue(
            PreferencesStore.properties[3],
            passcode ?: "",
        )
    }
}
