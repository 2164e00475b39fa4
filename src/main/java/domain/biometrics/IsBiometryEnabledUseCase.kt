package domain.biometrics

import api.PreferencesRepository
import domain.base.Params
import domain.base.Result
import domain.base.UseCase

internal class IsBiometryEnabledUseCase(private val repository: PreferencesRepository) :
    UseCase<Boolean, Params>() {
    /**
     * Reads the stored biometry flag; params carry nothing and are not used.
     */
    override suspend fun run(params: Params): Result<Boolean> = tryOrThrow {
        repository.isBiometryEnabled()
    }
}
