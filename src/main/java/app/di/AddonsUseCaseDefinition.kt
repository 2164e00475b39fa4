package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.domain.addons.AddonsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PreferencesRepository is resolved first, then CustomerApi inline; construction order in
 * AddonsUseCase is CustomerApi first.
 */
val AddonsUseCaseDefinition: Function2<Scope, ParametersHolder, AddonsUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    AddonsUseCase(scope.get<CustomerApi>(), preferencesRepository)
})
