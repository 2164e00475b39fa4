/*
 * Fetches all wearables for the stored session token from CarbonService and maps the response into
 * a WearablesByCategory with toDeviceMap. Any exception becomes Failure via toAppError.
 */
package app.wearables

import app.mapping.toDeviceMap
import zenrenix.WearablesByCategory
import api.CarbonService
import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetAllWearablesUseCase(
    private val uuidProvider: PreferencesRepository,
    private val wearableRepository: CarbonService
) : UseCase<Params, WearablesByCategory>() {
    override suspend fun run(params: Params): Result<AppError, WearablesByCategory> {
        return try {
            // The Params argument is never read here, and a missing token goes out as an empty
            // string.
            val passcode = uuidProvider.getSessionToken() ?: ""
            val request1 = wearableRepository.getAllWearables(passcode)
            return Result.Success(request1.toDeviceMap())
        } catch (e: Exception) {
            Result.Failure(toAppError(e))
        }
    }
}
