/*
 * Builds SimOrderViewModel from one injection parameter and six scope lookups, passed in the
 * constructor's order.
 */
package app.di

import app.analytics.AnalyticsDataHelper
import app.domain.addons.GetAddonsByCategoryUseCase
import app.domain.devices.GetESimDevicesUseCase
import app.order2.SimOrderViewModel
import app.usecases.common.CheckoutSession
import app.usecases.common.PaymentProcessor
import app.usecases.customer.GetCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the offer details view model; its one parameter tells whether this SIM is an additional
 * one.
 */
internal object ViewModelSimOrder : Function2<Scope, ParametersHolder, SimOrderViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SimOrderViewModel {
        // The Boolean must come from whoever requests the view model, for example
        // parametersOf(true) for an additional SIM; the other six come from the scope, so a
        // missing definition fails at creation.
        return SimOrderViewModel(
            holder.get<Boolean>(),
            scope.get<GetAddonsByCategoryUseCase>(),
            scope.get<PaymentProcessor>(),
            scope.get<CheckoutSession>(),
            scope.get<GetESimDevicesUseCase>(),
            scope.get<GetCustomerUseCase>(),
            scope.get<AnalyticsDataHelper>()
        )
    }
}
