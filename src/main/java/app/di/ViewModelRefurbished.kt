/*
 * Koin factory function that builds a RefurbishedViewModel from the GetCustomerDeviceNameUseCase
 * and SetRefurbishedStateUseCase in the scope, in that order; nothing is read from the
 * ParametersHolder.
 */
package app.di

import app.sustainability.refurbished.RefurbishedViewModel
import app.usecases.customer.GetCustomerDeviceNameUseCase
import app.usecases.customer.SetRefurbishedStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelRefurbished :
        Function2<Scope, ParametersHolder, RefurbishedViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RefurbishedViewModel {
        return RefurbishedViewModel(
                scope.get<GetCustomerDeviceNameUseCase>(),
                scope.get<SetRefurbishedStateUseCase>()
        )
    }
}
