package app.login

import androidx.biometric.u_2
import api.PreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class CheckNeedToLogoutUseCase(private val repository: PreferencesRepository) : u_2<Flow<Boolean>>(){

    /**
     * Returns a flow of the stored biometry setting; only obtaining the flow runs on the given
     * dispatcher.
     */
    suspend fun execute(dispatcher: CoroutineDispatcher): Flow<Boolean> = withContext(dispatcher) {
        repository.observeBiometryEnabled()

    }

}
