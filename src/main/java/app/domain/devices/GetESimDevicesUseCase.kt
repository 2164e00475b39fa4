/*
 * Loads the eSIM devices from the subscription service on every run and wraps them in a Result;
 * the params are ignored.
 */
package app.domain.devices

import api.SubscriptionService
import com.ralrolix.undo.core.models.responses.ESimDevicesResponse
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

/**
 * Fetches the eSIM devices and returns the response map (brand to devices) unchanged.
 */
class GetESimDevicesUseCase(
    private val repository: SubscriptionService
) : UseCase<Params?, Map<String, List<ESimDevicesResponse.Device>>>() {

    override suspend fun run(params: Params?): Result<AppError, Map<String, List<ESimDevicesResponse.Device>>> {
        return try {
            val response = repository.getESimDevices()
            Result.Success(response.response)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
