/*
 * Koin factory function that builds an AllocateESimUseCase from the CustomerApi and
 * PreferencesRepository in the scope, ignoring any parameters handed over in the ParametersHolder.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import esim.AllocateESimUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideAllocateESimUseCase :
    Function2<Scope, ParametersHolder, AllocateESimUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AllocateESimUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return AllocateESimUseCase(customerApi, preferences)
    }
}
