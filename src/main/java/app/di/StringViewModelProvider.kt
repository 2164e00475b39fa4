/*
 * Koin factory whose view model gets its only input from the injection parameters.
 */
package app.di

import app.payment.PaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The payment page's view model gets the invoice secret, the one String passed at injection.
 */
object StringViewModelProvider : (Scope, ParametersHolder) -> PaymentViewModel {
    /**
     * params.get throws unless the caller passes a String with parametersOf.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentViewModel =
        PaymentViewModel(params.get<String>())
}
