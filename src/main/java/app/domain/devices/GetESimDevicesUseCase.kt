package app.domain.devices

import api.SubscriptionService
import usecase.AppError
import usecase.Params
import usecase.Result
import usecase.UseCase

/**
 * Fetches the eSIM devices and returns the response map unchanged.
 */
class GetESimDevicesUseCase(
    private val repository: SubscriptionService
) : UseCase<Params, Result<AppError, Map<String, Any>>>() {

    override suspend fun run(params: Params?): Result<AppError, Map<String, Any>> {
        return try {
            val response = repository.getESimDevices()
            Result.Success(response.response)
        } catch (e: Exception) {
            // Any exception becomes a Failure instead of propagating to the caller.
            Result.Failure(e.toAppError())
        }
    }
}
