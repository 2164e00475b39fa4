/*
 * Marks referrer info as saved in the preferences repository, and returns any exception it throws
 * as a Failure carrying an AppError instead of propagating it.
 */
package referrer

import api.PreferencesRepository
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class SetReferrerInfoUseCase(
    private val repository: PreferencesRepository,
) : UseCase<Params, Unit>() {
    override suspend fun run(params: Params): Result<AppError, Unit> {
        return try {
            Result.Success(repository.setReferrerInfoSaved())
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
