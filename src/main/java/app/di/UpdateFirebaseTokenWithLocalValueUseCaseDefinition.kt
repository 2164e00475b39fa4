/*
 * Builds an UpdateFirebaseTokenWithLocalValueUseCase from the scope's CustomerApi and
 * PreferencesRepository and reads no parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import domain.firebase.UpdateFirebaseTokenWithLocalValueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UpdateFirebaseTokenWithLocalValueUseCaseDefinition: Function2<Scope, ParametersHolder, UpdateFirebaseTokenWithLocalValueUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    // PreferencesRepository is resolved before CustomerApi, though the constructor takes
    // CustomerApi first.
    UpdateFirebaseTokenWithLocalValueUseCase(scope.get<CustomerApi>(), preferencesRepository)
})
