/*
 * Builds SaveCustomerUseCase, with its customer repository resolved from the Koin scope.
 */
package app.di

import app.usecases.customer.SaveCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WorkerDefinition: Scope.(ParametersHolder) -> SaveCustomerUseCase = {
    SaveCustomerUseCase(
        customerRepository = get()
    )
}
