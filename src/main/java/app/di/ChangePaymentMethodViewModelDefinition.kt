/*
 * Koin factory for the payment-method view model. Each call resolves three dependencies from the
 * scope and ignores the parameters holder.
 */
package app.di

import app.analytics.AnalyticsDataHelper
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.SetPaymentMethodUseCase
import iban.webview.ChangePaymentMethodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The payment method screen's view model: customer load, payment method change, analytics data.
 */
internal object ChangePaymentMethodViewModelDefinition : (Scope, ParametersHolder) -> ChangePaymentMethodViewModel {
    /**
     * The arguments are positional and follow the constructor's order: customer load, then payment
     * method change, then analytics helper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePaymentMethodViewModel =
        ChangePaymentMethodViewModel(
            scope.get<GetCustomerFromApiUseCase>(),
            scope.get<SetPaymentMethodUseCase>(),
            scope.get<AnalyticsDataHelper>()
        )
}
