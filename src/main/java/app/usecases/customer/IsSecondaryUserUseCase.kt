package app.usecases.customer

import api.PreferencesRepository
import app.usecases.AppError
import app.usecases.Params
import app.usecases.Result
import app.usecases.UseCase

/**
 * Reports the repository's token-validity flag as the result; any exception becomes a Failure
 * rather than false.
 */
class IsSecondaryUserUseCase(
    private val customerRepository: PreferencesRepository,
) : UseCase<Params, Boolean>() {

    override suspend fun run(params: Params): Result<AppError, Boolean> {
        return try {
            Result.Success(customerRepository.isTokenValid())
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }

}
