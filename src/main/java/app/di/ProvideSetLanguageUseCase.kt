/*
 * Koin factory function that resolves PreferencesRepository and CustomerApi from the scope and
 * builds a SetLanguageUseCase with them, API first; parameters are never read.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.common.SetLanguageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideSetLanguageUseCase :
    Function2<Scope, ParametersHolder, SetLanguageUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetLanguageUseCase {
        val preferences = scope.get<PreferencesRepository>()
        val customerApi = scope.get<CustomerApi>()
        return SetLanguageUseCase(customerApi, preferences)
    }
}
