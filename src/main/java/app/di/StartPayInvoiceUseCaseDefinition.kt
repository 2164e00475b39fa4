/*
 * Builds a StartPayInvoiceUseCase from the scope's CustomerApi and PreferencesRepository, with no
 * parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.payments.usecase.StartPayInvoiceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StartPayInvoiceUseCaseDefinition: Function2<Scope, ParametersHolder, StartPayInvoiceUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    // PreferencesRepository is resolved first, yet it is passed second to the constructor.
    StartPayInvoiceUseCase(scope.get<CustomerApi>(), preferencesRepository)
})
