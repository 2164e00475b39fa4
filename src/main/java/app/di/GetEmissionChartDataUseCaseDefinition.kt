/*
 * Builds GetEmissionChartDataUseCase for Koin from PreferencesRepository and CarbonService, both
 * resolved from the scope that asks for the use case.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import emission.GetEmissionChartDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetEmissionChartDataUseCaseDefinition : (Scope, ParametersHolder) -> GetEmissionChartDataUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetEmissionChartDataUseCase {
        // Dependencies are resolved in a different order than the constructor takes them
        val carbonService = module.get<CarbonService>()
        val preferencesRepository = module.get<PreferencesRepository>()
        // The constructor takes the preferences repository first and the carbon service second.
        return GetEmissionChartDataUseCase(preferencesRepository, carbonService)
    }
}
