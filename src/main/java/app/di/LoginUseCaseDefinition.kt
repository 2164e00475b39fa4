/*
 * Builds LoginUseCase for Koin from AccountService and PreferencesRepository, resolved in the same
 * order the constructor takes them.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import app.login.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginUseCaseDefinition : (Scope, ParametersHolder) -> LoginUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): LoginUseCase =
        LoginUseCase(
            module.get<AccountService>(),
            module.get<PreferencesRepository>()
        )
}
