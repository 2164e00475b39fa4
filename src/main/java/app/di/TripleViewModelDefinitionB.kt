/*
 * View-model definition that gives a ConfirmShippingViewModel the same three customer use cases as
 * ShippingViewModel. Each is resolved unqualified, and injection parameters are not read.
 */
package app.di

import app.alert.address.ConfirmShippingViewModel
import app.usecases.customer.GetCustomerUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.UpdateCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleViewModelDefinitionB = object : Function2<Scope, ParametersHolder, ConfirmShippingViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): ConfirmShippingViewModel {
        val getCustomerUseCase = viewModel.get<GetCustomerUseCase>(null, null)
        val saveCustomerUseCase = viewModel.get<SaveCustomerUseCase>(null, null)
        val updateCustomerUseCase = viewModel.get<UpdateCustomerUseCase>(null, null)
        // The arguments follow the lookup order: get, save, update.
        return ConfirmShippingViewModel(getCustomerUseCase, saveCustomerUseCase, updateCustomerUseCase)
    }
}
