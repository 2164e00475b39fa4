/*
 * Reports whether referrer info was saved by reading the flag from the preferences repository, and
 * returns any exception as a Failure carrying an AppError.
 */
package referrer

import api.PreferencesRepository
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class GetReferrerInfoUseCase(
    private val repository: PreferencesRepository,
) : UseCase<Params, Boolean>() {
    override suspend fun run(params: Params): Result<AppError, Boolean> {
        return try {
            Result.Success(repository.isReferrerInfoSaved())
        } catch (ex: Exception) {
            Result.Failure(ex.toAppError())
        }
    }
}
