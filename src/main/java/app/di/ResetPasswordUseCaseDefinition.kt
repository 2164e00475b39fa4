/*
 * Builds a ResetPasswordUseCase from the scope's AccountService and PreferencesRepository, with no
 * parameters.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.ResetPasswordUseCase

val ResetPasswordUseCaseDefinition: Function2<Scope, ParametersHolder, ResetPasswordUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val accountService = scope.get<AccountService>()
    // AccountService is resolved first and PreferencesRepository inline, which matches the
    // constructor order.
    ResetPasswordUseCase(accountService, scope.get<PreferencesRepository>())
})
