/*
 * Koin factory function that resolves PreferencesRepository and CustomerApi from the scope and
 * passes them, API first, into a new ChangeHasPushEnabledUseCase; any supplied parameters go
 * unused.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.ChangeHasPushEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideChangeHasPushEnabledUseCase :
        Function2<Scope, ParametersHolder, ChangeHasPushEnabledUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangeHasPushEnabledUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return ChangeHasPushEnabledUseCase(customerApi, preferences)
    }
}
