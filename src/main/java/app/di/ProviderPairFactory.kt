/*
 * Builds a GetAllWearablesUseCase from the scope's PreferencesRepository and CarbonService,
 * ignoring injection parameters.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import app.wearables.GetAllWearablesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderPairFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Positional order: PreferencesRepository, then CarbonService.
        return GetAllWearablesUseCase(
            p1.get<PreferencesRepository>(),
            p1.get<CarbonService>()
        )
    }


}
