/*
 * Builds a GetAddonsByCategoryUseCase from three scope dependencies and reads no parameters.
 */
package app.di

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import app.domain.addons.GetAddonsByCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetAddonsByCategoryUseCaseDefinition: Function2<Scope, ParametersHolder, GetAddonsByCategoryUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val accountService = scope.get<AccountService>()
    // AccountService and PreferencesRepository are resolved first, and CustomerApi only later,
    // while the constructor arguments are built.
    val preferencesRepository = scope.get<PreferencesRepository>()
    GetAddonsByCategoryUseCase(
        scope.get<CustomerApi>(),
        accountService,
        preferencesRepository
    )
})
