/*
 * Returns the repository's need-to-logout flow, switching to the given dispatcher only for the
 * call that obtains it.
 */
package app.login

import api.PreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class CheckNeedToLogoutUseCase(private val repository: PreferencesRepository) {

    suspend fun execute(dispatcher: CoroutineDispatcher): Flow<Boolean> = withContext(dispatcher) {
        repository.observeNeedToLogout()

    }

}
