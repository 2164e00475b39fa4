/*
 * Supplies Koin with an AddressViewModel built from the personal and business customer update use
 * cases, each fetched from the scope that requests the view model.
 */
package app.di

import app.usecases.customer.UpdateBusinessCustomerUseCase
import app.usecases.customer.UpdateCustomerUseCase
import ui.editaddress.AddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddressViewModelDefinition : (Scope, ParametersHolder) -> AddressViewModel {
    override fun invoke(module: Scope, params: ParametersHolder): AddressViewModel =
        AddressViewModel(
            module.get<UpdateCustomerUseCase>(),
            module.get<UpdateBusinessCustomerUseCase>()
        )
}
