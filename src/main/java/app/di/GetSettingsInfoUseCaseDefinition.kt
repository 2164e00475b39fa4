/*
 * Builds a GetSettingsInfoUseCase from three dependencies resolved from the scope and reads no
 * parameters.
 */
package app.di

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.usecase.GetSettingsInfoUseCase

/**
 * Marked internal, so only code in the same module can reach it.
 */
internal val GetSettingsInfoUseCaseDefinition: Function2<Scope, ParametersHolder, GetSettingsInfoUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    val customerApi = scope.get<CustomerApi>()
    val accountService = scope.get<AccountService>()
    // The resolution order is preferences, API, account, while the constructor order is API,
    // account, preferences.
    GetSettingsInfoUseCase(customerApi, accountService, preferencesRepository)
})
