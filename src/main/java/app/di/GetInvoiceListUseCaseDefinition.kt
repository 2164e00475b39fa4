/*
 * Builds GetInvoiceListUseCase for Koin from CustomerApi and PreferencesRepository, both resolved
 * from the requesting scope.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.payments.usecase.GetInvoiceListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetInvoiceListUseCaseDefinition : (Scope, ParametersHolder) -> GetInvoiceListUseCase {
    override fun invoke(module: Scope, params: ParametersHolder): GetInvoiceListUseCase {
        // Dependencies are resolved in a different order than the constructor takes them
        val preferencesRepository = module.get<PreferencesRepository>()
        val customerApi = module.get<CustomerApi>()
        // Takes the API client first and the preferences repository second.
        return GetInvoiceListUseCase(customerApi, preferencesRepository)
    }
}
