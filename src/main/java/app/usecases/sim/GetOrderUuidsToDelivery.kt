package app.usecases.sim

import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetOrderUuidsToDelivery(
    private val repository: PreferencesRepository
) : UseCase<Params, List<String>>() {

    /**
     * Returns the uuids of the ordered SIMs stored in preferences; read errors become a failure result.
     */
    override suspend fun run(params: Params): Result<AppError, List<String>> {
        return try {
            Result.Success(repository.getCustomerDevices())
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
