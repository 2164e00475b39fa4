/*
 * Deletes the stored passcode only when the supplied one equals it, wrapping the outcome in
 * Result.
 */
package app.passcode2

import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class DisablePasscodeUseCase constructor(
    private val repository: PreferencesRepository
): UseCase<DisablePasscodeParams, Unit>() {

    override suspend fun run(params: DisablePasscodeParams): Result<AppError, Unit> {
        return try {
            val stored = repository.getPasscode()
            // A mismatch throws IllegalStateException, which the catch below turns into a Failure,
            // so the deletion is skipped.
            check(stored == params.passcode) { "Invalid passcode" }
            repository.deletePasscode()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }

}
