/*
 * Stores the given passcode, null included, and returns Success(Unit), or Failure via toAppError
 * when the repository throws.
 */
package app.passcode2

import api.PreferencesRepository
import domain.AppError
import domain.Result
import domain.UseCase

class SetPasscodeUseCase constructor(
    private val repository: PreferencesRepository
): UseCase<SetPasscodeParams, Unit>() {

    override suspend fun run(params: SetPasscodeParams): Result<AppError, Unit> {
        return try {
            repository.setPasscode(params.passcode)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(e.toAppError())
        }
    }

}
