/*
 * Renames an ordered SIM with the stored session token and returns the response's status flag as
 * Success; any exception becomes a Failure via toAppError.
 */
package app.sim

import api.CustomerApi
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.RenameOrderedSimRequest
import domain.AppError
import domain.Result
import domain.UseCase

class RenameOrderedSimUseCase constructor(private val simRepository: CustomerApi, private val api: PreferencesRepository) : UseCase<RenameSimParams, Boolean>() {
    override suspend fun run(params: RenameSimParams): Result<AppError, Boolean> {
        return try {
            val passcode = api.getSessionToken() ?: ""
            val response = simRepository.renameOrderedSim(passcode, RenameOrderedSimRequest(params.uuid, params.simName))
            Result.Success(response.status)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
