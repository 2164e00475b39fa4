/*
 * Single definition that builds GetCompensationByProjectUseCase from the scope's unqualified
 * PreferencesRepository and CustomerApi.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.portfolio3.GetCompensationByProjectUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PairSingleDefinition = object : Function2<Scope, ParametersHolder, GetCompensationByProjectUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): GetCompensationByProjectUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        val customerApi = single.get<CustomerApi>(null, null)
        // The constructor takes the API first, so the arguments are passed in a different order
        // than they were looked up.
        return GetCompensationByProjectUseCase(customerApi, preferencesRepository)
    }
}
