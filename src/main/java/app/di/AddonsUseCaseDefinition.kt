package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.domain.addons.AddAddonListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PreferencesRepository is resolved first, then CustomerApi inline; construction order in
 * AddAddonListUseCase is CustomerApi first.
 */
val AddonsUseCaseDefinition: Function2<Scope, ParametersHolder, AddAddonListUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    AddAddonListUseCase(scope.get<CustomerApi>(), preferencesRepository)
})
