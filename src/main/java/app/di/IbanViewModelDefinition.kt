/*
 * Koin factory for the IBAN view model that resolves its two use cases from the scope on each
 * call.
 */
package app.di

import app.payments.usecase.GetPaymentSecretUseCase
import app.usecases.customer.SetPaymentMethodUseCase
import iban.webview.IbanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The IBAN page's view model: the payment method change and the payment secret.
 */
object IbanViewModelDefinition : (Scope, ParametersHolder) -> IbanViewModel {
    /**
     * The explicit type arguments fix which use case fills each slot, and parameters passed at
     * injection go unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IbanViewModel =
        IbanViewModel(scope.get<SetPaymentMethodUseCase>(), scope.get<GetPaymentSecretUseCase>())
}
