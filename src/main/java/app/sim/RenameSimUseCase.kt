/*
 * Renames a SIM subscription through the customer API using the stored session token, and wraps
 * the outcome or any error in a Result.
 */
package app.sim

import api.CustomerApi
import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase
import com.ralrolix.undo.core.models.requests.RenameSimRequest

class RenameSimUseCase(
    private val simApi: CustomerApi,
    private val executor: PreferencesRepository,
) : UseCase<RenameSimParams, Boolean>() {
    
    /**
     * Any exception from the token lookup or the API call becomes a Failure through toAppError;
     * nothing is rethrown.
     */
    override suspend fun run(params: RenameSimParams): Result<AppError, Boolean> {
        return try {
            // A missing token is sent as an empty string rather than stopping the call.
            val passcode = executor.getSessionToken() ?: ""
            val response = simApi.renameSim(passcode, RenameSimRequest(uuid = params.uuid, name = params.simName))
            // Success carries response.status as returned, so a false status is still a Success.
            Result.Success(response.status)
        } catch (exception: Exception) {
            Result.Failure(exception.toAppError())
        }
    }
}
