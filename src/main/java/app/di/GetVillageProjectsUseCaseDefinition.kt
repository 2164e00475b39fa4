/*
 * Builds a GetVillageProjectsUseCase from the scope's PreferencesRepository and CarbonService,
 * with no parameters.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import app.domain.village.GetVillageProjectsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetVillageProjectsUseCaseDefinition: Function2<Scope, ParametersHolder, GetVillageProjectsUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val carbonService = scope.get<CarbonService>()
    // CarbonService is resolved first but passed second; PreferencesRepository is resolved inline
    // as the first argument.
    GetVillageProjectsUseCase(scope.get<PreferencesRepository>(), carbonService)
})
