/*
 * Builds an AcceptCustomerAgreementsWithoutPrepaymentUseCase from the scope's CustomerApi and
 * PreferencesRepository, ignoring injection parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.AcceptCustomerAgreementsWithoutPrepaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Arguments are positional, so CustomerApi must stay first and PreferencesRepository
        // second.
        return AcceptCustomerAgreementsWithoutPrepaymentUseCase(
            p1.get<CustomerApi>(),
            p1.get<PreferencesRepository>()
        )
    }


}
