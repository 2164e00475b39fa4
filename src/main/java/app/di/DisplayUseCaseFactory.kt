/*
 * Builds a CheckPrepaymentStatusUseCase from the scope's CustomerApi and PreferencesRepository,
 * ignoring injection parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.CheckPrepaymentStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DisplayUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Arguments are positional: CustomerApi first, then PreferencesRepository.
        return CheckPrepaymentStatusUseCase(
            p1.get<CustomerApi>(),
            p1.get<PreferencesRepository>()
        )
    }


}
