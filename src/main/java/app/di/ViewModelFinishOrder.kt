/*
 * Koin factory function that creates a FinishOrderViewModel from the scope's CartRepository; the
 * ParametersHolder is not read.
 */
package app.di

import account.FinishOrderViewModel
import app.usecases.common.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFinishOrder :
    Function2<Scope, ParametersHolder, FinishOrderViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): FinishOrderViewModel {
        return FinishOrderViewModel(scope.get<CartRepository>())
    }
}
