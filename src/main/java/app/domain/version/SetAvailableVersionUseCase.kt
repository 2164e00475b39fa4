/*
 * Stores the given version code in preferences and returns Success with Unit. If the write throws,
 * the exception is converted to a Failure instead.
 */
package app.domain.version

import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class SetAvailableVersionUseCase(private val repository: PreferencesRepository) : UseCase<AvailableVersionParams, Unit>() {

    override suspend fun run(params: AvailableVersionParams): Result<AppError, Unit> = try {
        repository.setVersionCode(params.versionCode)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
