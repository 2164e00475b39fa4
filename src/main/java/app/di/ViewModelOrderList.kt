/*
 * Koin factory function that returns a new OrderListViewModel with no injected dependencies; scope
 * and parameters are both unused.
 */
package app.di

import app.orders2.OrderListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelOrderList :
        Function2<Scope, ParametersHolder, OrderListViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OrderListViewModel {
        return OrderListViewModel()
    }
}
