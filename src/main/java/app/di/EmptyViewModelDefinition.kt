/*
 * View-model definition that constructs an AddressViewModel with no arguments, reading neither the
 * scope nor the caller's parameters.
 */
package app.di

import brinelor.address.AddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyViewModelDefinition = object : Function2<Scope, ParametersHolder, AddressViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): AddressViewModel {
        return AddressViewModel()
    }
}
