/*
 * Builds GetCustomerFromApiUseCase for Koin from CustomerApi and PreferencesRepository, both
 * resolved from the scope that asks for it.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.GetCustomerFromApiUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCustomerFromApiUseCaseDefinition : (Scope, ParametersHolder) -> GetCustomerFromApiUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetCustomerFromApiUseCase {
        // Dependencies are resolved in a different order than the constructor takes them
        val preferencesRepository = module.get<PreferencesRepository>()
        // If either lookup has no declaration, module.get throws and no use case is built.
        val customerApi = module.get<CustomerApi>()
        return GetCustomerFromApiUseCase(customerApi, preferencesRepository)
    }
}
