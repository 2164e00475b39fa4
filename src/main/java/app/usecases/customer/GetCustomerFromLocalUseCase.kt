/*
 * Builds CustomerSettings only from the preferences repository, with no network call. It pairs the
 * cached customer with checkpoint state from createCustomerState, and any exception becomes a
 * Failure.
 */
package app.usecases.customer

import app.mapping.createCustomerState
import api.PreferencesRepository
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetCustomerFromLocalUseCase(
    private val repository: PreferencesRepository
) : UseCase<Params, CustomerSettings>() {

    override suspend fun run(params: Params): Result<AppError, CustomerSettings> {
        return try {
            val customer = repository.getCustomer()

            // The auto-login flag is createCustomerState's second argument; the three flags after
            // it are always false and the last argument is null.
            val isPasscodeSet = repository.isAutoLogin()
            Result.Success(
                CustomerSettings(
                    customer,
                    checkpoints = createCustomerState(
                        customer,
                        isPasscodeSet,
                        false,
                        false,
                        false,
                        null
                    )
                )
            )
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }
}
