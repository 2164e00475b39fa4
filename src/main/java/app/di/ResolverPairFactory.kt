/*
 * Builds a ZenreNixUseCase from the scope's PreferencesRepository and CarbonService, ignoring
 * injection parameters.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import app.wearables.ZenreNixUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResolverPairFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Positional order: PreferencesRepository, then CarbonService.
        return ZenreNixUseCase(
            p1.get<PreferencesRepository>(),
            p1.get<CarbonService>()
        )
    }


}
