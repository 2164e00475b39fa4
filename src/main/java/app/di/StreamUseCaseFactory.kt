/*
 * Builds a SetPaymentMethodUseCase from the scope's CustomerApi and PreferencesRepository,
 * ignoring injection parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.SetPaymentMethodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StreamUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Positional order: CustomerApi, then PreferencesRepository.
        return SetPaymentMethodUseCase(
            p1.get<CustomerApi>(),
            p1.get<PreferencesRepository>()
        )
    }


}
