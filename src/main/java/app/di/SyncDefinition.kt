/*
 * Builds GetCustomerUseCase from an API service and a repository resolved from the scope and
 * passed as named arguments.
 */
package app.di

import app.usecases.customer.GetCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SyncDefinition: Scope.(ParametersHolder) -> GetCustomerUseCase = {
    GetCustomerUseCase(
        apiService = get(),
        repository = get()
    )
}
