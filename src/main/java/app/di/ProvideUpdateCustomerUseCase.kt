/*
 * Koin factory function that resolves PreferencesRepository and CustomerApi from the scope and
 * passes them, API first, into a new UpdateCustomerUseCase; any supplied parameters are ignored.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.UpdateCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideUpdateCustomerUseCase :
    Function2<Scope, ParametersHolder, UpdateCustomerUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateCustomerUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return UpdateCustomerUseCase(customerApi, preferences)
    }
}
