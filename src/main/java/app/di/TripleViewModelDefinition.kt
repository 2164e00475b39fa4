/*
 * View-model definition that builds a ShippingViewModel from the get, save and update customer use
 * cases. Each use case is resolved without a qualifier, and parameters are ignored.
 */
package app.di

import app.shipping.ShippingViewModel
import app.usecases.customer.GetCustomerUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.UpdateCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleViewModelDefinition = object : Function2<Scope, ParametersHolder, ShippingViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): ShippingViewModel {
        val getCustomerUseCase = viewModel.get<GetCustomerUseCase>(null, null)
        val saveCustomerUseCase = viewModel.get<SaveCustomerUseCase>(null, null)
        val updateCustomerUseCase = viewModel.get<UpdateCustomerUseCase>(null, null)
        // The arguments follow the lookup order: get, save, update.
        return ShippingViewModel(getCustomerUseCase, saveCustomerUseCase, updateCustomerUseCase)
    }
}
