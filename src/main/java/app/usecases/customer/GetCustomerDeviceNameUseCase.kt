package app.usecases.customer

import api.PreferencesRepository
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

/**
 * UseCase for retrieving the customer's device name from storage.
 *
 * Reads the current customer device from the preferences repository and returns
 * its name.
 *
 * @param repository Interface to the cached customer preferences.
 * @return Result with the device name, or null if no device is stored.
 */
class GetCustomerDeviceNameUseCase(
    private val repository: PreferencesRepository
) : UseCase<Params, String?>() {
    
    /**
     * Executes the customer device name retrieval.
     *
     * Retrieves the current device from the repository. Returns null if
     * no device is stored.
     *
     * @param params Parameters (none needed).
     * @return Result.Success with the device name (or null), or Result.Failure with AppError.
     */
    override suspend fun run(params: Params): Result<AppError, String?> {
        return try {
            // A null device is not an error: it yields Result.Success(null), so callers must check
            // the value rather than the result type.
            val customer = repository.getCurrentDevice()
            val deviceName = customer?.deviceName
            
            Result.Success(deviceName)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
