/*
 * Builds a GetUsageDetailsSummaryUseCase from the scope's PreferencesRepository and CarbonService,
 * ignoring injection parameters.
 */
package app.di

import api.CarbonService
import api.PreferencesRepository
import app.usagehistory.GetUsageDetailsSummaryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderGatewayFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Positional arguments: PreferencesRepository first, then CarbonService.
        return GetUsageDetailsSummaryUseCase(
            p1.get<PreferencesRepository>(),
            p1.get<CarbonService>()
        )
    }


}
