/*
 * Builds a GetSimCardsUseCase from the scope's CustomerApi and PreferencesRepository, with no
 * parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.simcards.GetSimCardsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetSimCardsUseCaseDefinition: Function2<Scope, ParametersHolder, GetSimCardsUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    // PreferencesRepository is resolved first, yet it is passed second to the constructor.
    GetSimCardsUseCase(scope.get<CustomerApi>(), preferencesRepository)
})
