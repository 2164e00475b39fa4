package app.usecases.sim

import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetOrderUuidsToDelivery(
    private val repository: PreferencesRepository
) : UseCase<Params, List<CustomerDevice>>() {

    /**
     * Returns the customer devices stored in preferences; read errors become a failure result.
     */
    override suspend fun run(params: Params): Result<AppError, List<CustomerDevice>> {
        return try {
            Result.Success(repository.getCustomerDevices())
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
