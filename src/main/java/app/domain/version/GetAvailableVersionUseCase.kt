/*
 * Reads the stored version code from preferences and ignores its params. A repository exception is
 * returned as a Failure rather than thrown.
 */
package app.domain.version

import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetAvailableVersionUseCase(private val repository: PreferencesRepository) : UseCase<Params, Int>() {

    override suspend fun run(params: Params): Result<AppError, Int> = try {
        Result.Success(repository.getVersionCode())
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
