/*
 * Loads the village project list for the current session. run reads the session token, passes it
 * to getVillageProjects and wraps the answer in a Result. Any exception thrown on the way becomes
 * a Failure through toAppError.
 */
package app.domain.village

import api.CarbonService
import api.PreferencesRepository
import com.ralrolix.undo.core.models.responses.VillageProjectsResponse
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetVillageProjectsUseCase(
    private val tokenProvider: PreferencesRepository,
    private val repository: CarbonService
) : UseCase<Params?, List<VillageProjectsResponse.VillageProjectsItem>>() {

    override suspend fun run(params: Params?): Result<AppError, List<VillageProjectsResponse.VillageProjectsItem>> {
        return try {
            // A missing token is sent as an empty string instead of stopping the call.
            val token = tokenProvider.getSessionToken() ?: ""
            val response = repository.getVillageProjects(token)
            if (response.status) {
                Result.Success(response.response)
            } else {
                // A false status still counts as success, with no items, so callers see an empty
                // list rather than an error.
                Result.Success(emptyList())
            }
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
