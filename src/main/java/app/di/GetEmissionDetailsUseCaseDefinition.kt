/*
 * Builds GetEmissionDetailsUseCase for Koin from PreferencesRepository and CarbonService, each
 * resolved from the requesting scope.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import emission.GetEmissionDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetEmissionDetailsUseCaseDefinition : (Scope, ParametersHolder) -> GetEmissionDetailsUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetEmissionDetailsUseCase {
        // Dependencies are resolved in a different order than the constructor takes them
        val carbonService = module.get<CarbonService>()
        // A missing declaration for either service makes module.get throw here, before any use
        // case exists.
        val preferencesRepository = module.get<PreferencesRepository>()
        return GetEmissionDetailsUseCase(preferencesRepository, carbonService)
    }
}
