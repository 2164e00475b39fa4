/*
 * Writes the flag from SetBiometryParams into the preferences repository inside tryOrThrow,
 * returning a Result of either AppError or Unit.
 */
package domain.biometrics

import api.PreferencesRepository
import domain.Result
import domain.UseCase
import domain.AppError

class SetBiometryUseCase(private val repository: PreferencesRepository) :
    UseCase<SetBiometryParams, Unit>() {
    override suspend fun run(params: SetBiometryParams): Result<AppError, Unit> = tryOrThrow {
        repository.setBiometry(params.isEnabled)
    }
}
