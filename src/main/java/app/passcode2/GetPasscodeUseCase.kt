/*
 * Reads the stored passcode, which may be null, and returns it as Success; a repository exception
 * becomes Failure via toAppError. The params are ignored.
 */
package app.passcode2

import api.PreferencesRepository
import domain.AppError
import usecase.Params
import domain.Result
import domain.UseCase

class GetPasscodeUseCase constructor(
    private val repository: PreferencesRepository
): UseCase<Params, String?>() {

    override suspend fun run(params: Params): Result<AppError, String?> {
        return try {
            val stored = repository.getPasscode()
            Result.Success(stored)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }

}
