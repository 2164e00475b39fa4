/*
 * Stores the customer from the params and sets auto-login from whether a SIM card is present,
 * returning true once both writes finish.
 */
package app.usecases.customer

import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class SaveCustomerUseCase(
    private val customerRepository: PreferencesRepository,
) : UseCase<CustomerParams, Boolean>() {

    override suspend fun run(params: CustomerParams): Result<AppError, Boolean> {
        return try {
            customerRepository.saveCustomer(params.customer)
            // This runs only after saveCustomer succeeds; if that throws, auto-login stays
            // unchanged.
            customerRepository.setAutoLogin(params.hasSimCard)

            Result.Success(true)
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }

}
