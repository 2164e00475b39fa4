/*
 * Deletes one wearable by sending its UUID and the stored session token to CarbonService, then
 * returns the service's boolean response as Success.
 */
package app.wearables

import api.CarbonService
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.DeleteWearableRequest
import domain.AppError
import domain.Result
import domain.UseCase

class DeleteWearableUseCase(
    private val uuidProvider: PreferencesRepository,
    private val wearableRepository: CarbonService
) : UseCase<DeleteDeviceParam, Boolean>() {
    override suspend fun run(params: DeleteDeviceParam): Result<AppError, Boolean> {
        return try {
            // A missing session token is still sent, as an empty string.
            val passcode = uuidProvider.getSessionToken() ?: ""
            val request = DeleteWearableRequest(params.wearableUuid)
            val response = wearableRepository.deleteWearable(passcode, request)
            Result.Success(response.response)
        } catch (e: Exception) {
            // Any exception from the token lookup or the service call becomes Failure via
            // toAppError.
            Result.Failure(toAppError(e))
        }
    }
}
