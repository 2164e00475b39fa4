/*
 * Builds an ItsMeUrlUseCase from the scope's AccountService and ignores the parameters holder.
 */
package app.di

import api.AccountService
import app.itsme2.ItsMeUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ItsMeUrlUseCaseDefinition: Function2<Scope, ParametersHolder, ItsMeUrlUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    ItsMeUrlUseCase(scope.get<AccountService>())
})
