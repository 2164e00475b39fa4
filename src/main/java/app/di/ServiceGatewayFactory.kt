/*
 * Builds a GetOrderProductsUseCase from the scope's CustomerApi and PreferencesRepository,
 * ignoring injection parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.simcards.GetOrderProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGatewayFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Positional order: CustomerApi, then PreferencesRepository.
        return GetOrderProductsUseCase(
            p1.get<CustomerApi>(),
            p1.get<PreferencesRepository>()
        )
    }


}
