/*
 * Koin factory function that builds an ActivateSimUseCase from the scope's PreferencesRepository
 * and CustomerApi; the ParametersHolder is never read, so callers need pass no parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.sim.ActivateSimUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideActivateSimUseCase :
    Function2<Scope, ParametersHolder, ActivateSimUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ActivateSimUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return ActivateSimUseCase(customerApi, preferences)
    }
}
