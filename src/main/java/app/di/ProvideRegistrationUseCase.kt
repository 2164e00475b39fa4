/*
 * Koin factory function that creates a RegistrationUseCase from the scope's AccountService and
 * PreferencesRepository, in that argument order; the ParametersHolder is not read.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import domain.registration.RegistrationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideRegistrationUseCase :
    Function2<Scope, ParametersHolder, RegistrationUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegistrationUseCase {
        return RegistrationUseCase(
                scope.get<AccountService>(),
                scope.get<PreferencesRepository>()
        )
    }
}
