/*
 * Builds a GetPaymentSecretUseCase from the scope's CustomerApi and PreferencesRepository, with no
 * parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.payments.usecase.GetPaymentSecretUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetPaymentSecretUseCaseDefinition: Function2<Scope, ParametersHolder, GetPaymentSecretUseCase> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    val preferencesRepository = scope.get<PreferencesRepository>()
    // PreferencesRepository is resolved before CustomerApi, though the constructor takes
    // CustomerApi first.
    GetPaymentSecretUseCase(scope.get<CustomerApi>(), preferencesRepository)
})
