/*
 * Builds GetPaidInvoiceListUseCase for Koin from CustomerApi and PreferencesRepository, each
 * looked up in the scope that requests it.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.payments.usecase.GetPaidInvoiceListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetPaidInvoiceListUseCaseDefinition : (Scope, ParametersHolder) -> GetPaidInvoiceListUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetPaidInvoiceListUseCase {
        // Dependencies are resolved in a different order than the constructor takes them
        val preferencesRepository = module.get<PreferencesRepository>()
        // If either dependency is undeclared, module.get throws here and no use case is built.
        val customerApi = module.get<CustomerApi>()
        return GetPaidInvoiceListUseCase(customerApi, preferencesRepository)
    }
}
