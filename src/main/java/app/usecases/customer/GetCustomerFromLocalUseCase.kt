package app.usecases.customer

import api.PreferencesRepository
import app.mapping.CustomerMapper
import com.ralrolix.undo.domain.usecases.Params
import com.ralrolix.undo.domain.usecases.Result
import com.ralrolix.undo.domain.usecases.UseCase

class GetCustomerFromLocalUseCase(
    private val repository: PreferencesRepository
) : UseCase<Params, Result<CustomerSettings>>() {

    /**
     * Builds the state from cached data only; no network call is made, and the three flags are
     * always false with a null last argument.
     */
    override suspend fun run(params: Params): Result<CustomerSettings> {
        return try {
            val customer = repository.getCustomer()

            val isPasscodeSet = repository.isPasscodeSet()
            Result.Success(
                CustomerSettings(
                    customer,
                    checkpoints = CustomerMapper.createCustomerState(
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
