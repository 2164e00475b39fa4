/*
 * Returns whatever the preferences store's hasOwnerCustomer check reports, as a Boolean success,
 * and turns any thrown exception into a failure result instead.
 */
package app.usecases.customer

import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class IsSecondaryUserUseCase(
    private val customerRepository: PreferencesRepository,
) : UseCase<Params, Boolean>() {

    override suspend fun run(params: Params): Result<AppError, Boolean> {
        return try {
            Result.Success(customerRepository.hasOwnerCustomer())
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }

}
