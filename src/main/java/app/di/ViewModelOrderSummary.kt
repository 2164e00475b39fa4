/*
 * Koin definition body that builds OrderSummaryViewModel from two scope lookups; the parameters
 * holder is never read, so values passed at injection are ignored.
 */
package app.di

import app.analytics.AnalyticsDataHelper
import app.orders.CreateOrderUseCase
import app.ordersummary.OrderSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the order summary's view model from the order use case and the analytics helper.
 */
internal object ViewModelOrderSummary : Function2<Scope, ParametersHolder, OrderSummaryViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OrderSummaryViewModel {
        // Constructor order matters here: the order use case comes first, then the analytics
        // helper.
        return OrderSummaryViewModel(scope.get<CreateOrderUseCase>(), scope.get<AnalyticsDataHelper>())
    }
}
