/*
 * Koin factory function that resolves PreferencesRepository and CustomerApi from the scope and
 * passes them, API first, into a new RenameOrderedSimUseCase, ignoring supplied parameters.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.sim.RenameOrderedSimUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideRenameOrderedSimUseCase :
    Function2<Scope, ParametersHolder, RenameOrderedSimUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RenameOrderedSimUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return RenameOrderedSimUseCase(customerApi, preferences)
    }
}
