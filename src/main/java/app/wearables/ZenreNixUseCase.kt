/*
 * Sends a ZenreNixRequest built from the UUID and refurbished flag to CarbonService, together with
 * the stored session token. It returns the boolean response as Success, and exceptions become
 * Failure via toAppError.
 */
package app.wearables

import api.CarbonService
import api.PreferencesRepository
import com.ralrolix.undo.core.models.requests.ZenreNixRequest
import domain.AppError
import domain.Result
import domain.UseCase

class ZenreNixUseCase(
   private val uuidProvider: PreferencesRepository,
   private val wearableRepository: CarbonService) : UseCase<ZenreNixParams, Boolean>() {
    override suspend fun run(params: ZenreNixParams): Result<AppError, Boolean> {
        return try {
            // A missing token is sent as an empty string.
            val passcode = uuidProvider.getSessionToken() ?: ""
            val request = ZenreNixRequest(params.uuId, params.hasRefurbished)
            val request1 = wearableRepository.zenreNix(passcode,request)
            return Result.Success(request1.response)
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
