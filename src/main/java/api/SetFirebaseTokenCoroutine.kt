/*
 * Stores the Firebase token. A null token is written as an empty string, which replaces any
 * earlier token.
 */
package api

import storage.PreferencesStore

class SetFirebaseTokenCoroutine(
    private val repository: PreferencesRepositoryImpl,
    private val token: String?,
) {
    fun execute() {
        repository.store.firebaseToken.setValue(
            PreferencesStore.properties[0],
            token ?: "",
        )
    }
}
