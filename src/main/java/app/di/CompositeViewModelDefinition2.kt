/*
 * Builds a PaymentViewModel from four dependencies resolved from the scope, passed in constructor
 * order: local customer lookup, payment method setter, payment secret fetcher and analytics
 * helper.
 */
package app.di

import app.analytics.AnalyticsDataHelper
import app.payment2.PaymentViewModel
import app.payments.usecase.GetPaymentSecretUseCase
import app.usecases.customer.GetCustomerFromLocalUseCase
import app.usecases.customer.SetPaymentMethodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads no parameters, so callers need pass none.
 */
val CompositeViewModelDefinition2: Function2<Scope, ParametersHolder, PaymentViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    PaymentViewModel(
        scope.get<GetCustomerFromLocalUseCase>(),
        scope.get<SetPaymentMethodUseCase>(),
        scope.get<GetPaymentSecretUseCase>(),
        scope.get<AnalyticsDataHelper>()
    )
})
