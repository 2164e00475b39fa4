/*
 * Provides Koin with a GetCustomerFromLocalUseCase backed only by PreferencesRepository, which is
 * resolved from the requesting scope on each call.
 */
package app.di

import api.PreferencesRepository
import app.usecases.customer.GetCustomerFromLocalUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCustomerFromLocalUseCaseDefinition : (Scope, ParametersHolder) -> GetCustomerFromLocalUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetCustomerFromLocalUseCase =
        GetCustomerFromLocalUseCase(module.get<PreferencesRepository>())
}
