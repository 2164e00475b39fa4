/*
 * Builds an AcceptCustomerAgreementsWithPrepaymentUseCase from the CustomerApi and
 * PreferencesRepository held in the Koin scope, ignoring any injection parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.AcceptCustomerAgreementsWithPrepaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClockUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Arguments are positional, so CustomerApi must stay first and PreferencesRepository
        // second.
        return AcceptCustomerAgreementsWithPrepaymentUseCase(
            p1.get<CustomerApi>(),
            p1.get<PreferencesRepository>()
        )
    }


}
