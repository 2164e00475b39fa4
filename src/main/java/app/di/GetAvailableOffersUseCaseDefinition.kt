/*
 * Provides Koin with a GetAvailableOffersUseCase built on the AccountService resolved from the
 * requesting scope at each invocation.
 */
package app.di

import api.AccountService
import app.offers.GetAvailableOffersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAvailableOffersUseCaseDefinition : (Scope, ParametersHolder) -> GetAvailableOffersUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetAvailableOffersUseCase =
        GetAvailableOffersUseCase(module.get<AccountService>())
}
