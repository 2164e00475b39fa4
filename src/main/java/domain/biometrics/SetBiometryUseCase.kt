package domain.biometrics

import api.PreferencesRepository
import domain.base.Result
import domain.base.UseCase

internal class SetBiometryUseCase(private val repository: PreferencesRepository) :
    UseCase<Unit, SetBiometryParams>() {
    /**
     * Persists the flag and returns Unit; failures go through tryOrThrow.
     */
    override suspend fun run(params: SetBiometryParams): Result<Unit> = tryOrThrow {
        repository.setBiometry(params.isEnabled)
    }
}
