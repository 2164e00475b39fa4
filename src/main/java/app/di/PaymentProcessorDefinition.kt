/*
 * Builds a PaymentProcessor from the scope's AccountService and PreferencesRepository, resolved in
 * constructor order.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import app.usecases.common.PaymentProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PaymentProcessorDefinition: Function2<Scope, ParametersHolder, PaymentProcessor> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    PaymentProcessor(scope.get<AccountService>(), scope.get<PreferencesRepository>())
})
