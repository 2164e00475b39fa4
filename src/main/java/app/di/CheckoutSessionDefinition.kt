/*
 * Builds a CheckoutSession from the scope's AccountService and ignores the parameters holder.
 */
package app.di

import api.AccountService
import app.usecases.common.CheckoutSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckoutSessionDefinition: Function2<Scope, ParametersHolder, CheckoutSession> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    CheckoutSession(scope.get<AccountService>())
})
