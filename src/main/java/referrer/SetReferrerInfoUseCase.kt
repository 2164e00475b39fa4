package referrer

import api.PreferencesRepository
import usecase.Params
import usecase.Result
import usecase.UseCase

class SetReferrerInfoUseCase(
    private val repository: PreferencesRepository,
) : UseCase<Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> {
        return try {
            // Succeeds with Unit once the customer is cleared; any exception becomes a Failure
            // instead of propagating.
            Result.Success(repository.clearCustomer())
        } catch (ex: Exception) {
            Result.Failure(ex.toError())
        }
    }
}
