/*
 * View-model definition that builds a CheckoutViewModel from the get, update and save customer use
 * cases, each resolved from the scope without a qualifier.
 */
package app.di

import app.order.confirm.CheckoutViewModel
import app.usecases.customer.GetCustomerUseCase
import app.usecases.customer.SaveCustomerUseCase
import app.usecases.customer.UpdateCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleViewModelDefinitionC = object : Function2<Scope, ParametersHolder, CheckoutViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): CheckoutViewModel {
        val getCustomerUseCase = viewModel.get<GetCustomerUseCase>(null, null)
        val updateCustomerUseCase = viewModel.get<UpdateCustomerUseCase>(null, null)
        val saveCustomerUseCase = viewModel.get<SaveCustomerUseCase>(null, null)
        // Lookup fetches update before save, but the constructor receives save second and update
        // third.
        return CheckoutViewModel(getCustomerUseCase, saveCustomerUseCase, updateCustomerUseCase)
    }
}
