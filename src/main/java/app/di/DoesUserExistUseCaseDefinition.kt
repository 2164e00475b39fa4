/*
 * Provides Koin with a DoesUserExistUseCase. Its only dependency, AccountService, is looked up in
 * the requesting scope each time this runs.
 */
package app.di

import api.AccountService
import auth.registration.DoesUserExistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DoesUserExistUseCaseDefinition : (Scope, ParametersHolder) -> DoesUserExistUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): DoesUserExistUseCase =
        DoesUserExistUseCase(module.get<AccountService>())
}
