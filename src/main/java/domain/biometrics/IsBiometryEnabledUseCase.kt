/*
 * Reads the biometry flag from the preferences repository inside tryOrThrow, returning a Result of
 * either AppError or the flag.
 */
package domain.biometrics

import api.PreferencesRepository
import usecase.Params
import domain.Result
import domain.UseCase
import domain.AppError

class IsBiometryEnabledUseCase(private val repository: PreferencesRepository) :
    UseCase<Params, Boolean>() {
    override suspend fun run(params: Params): Result<AppError, Boolean> = tryOrThrow {
        repository.isBiometryEnabled()
    }
}
