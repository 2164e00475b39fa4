/*
 * Koin factory function that resolves PreferencesRepository and CustomerApi from the scope and
 * hands them, API first, to a new GetMainSimSubscriptionsUseCase; any supplied parameters are
 * ignored.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.domain.addons.GetMainSimSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideGetMainSimSubscriptionsUseCase :
    Function2<Scope, ParametersHolder, GetMainSimSubscriptionsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetMainSimSubscriptionsUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return GetMainSimSubscriptionsUseCase(customerApi, preferences)
    }
}
