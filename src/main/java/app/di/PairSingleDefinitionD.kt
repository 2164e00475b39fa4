/*
 * Single definition that builds SetRefurbishedStateUseCase from the unqualified
 * PreferencesRepository and CustomerApi in the scope.
 */
package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.SetRefurbishedStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PairSingleDefinitionD = object : Function2<Scope, ParametersHolder, SetRefurbishedStateUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): SetRefurbishedStateUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        val customerApi = single.get<CustomerApi>(null, null)
        // CustomerApi is the first constructor argument, although it is looked up after the
        // repository.
        return SetRefurbishedStateUseCase(customerApi, preferencesRepository)
    }
}
