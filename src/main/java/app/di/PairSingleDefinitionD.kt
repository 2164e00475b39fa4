package app.di

import api.CustomerApi
import api.PreferencesRepository
import app.usecases.customer.ChangeCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Customer change use case. The constructor takes customerApi, then preferencesRepository.
 */
val PairSingleDefinitionD = object : Function2<Scope, ParametersHolder, ChangeCustomerUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): ChangeCustomerUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        val customerApi = single.get<CustomerApi>(null, null)
        return ChangeCustomerUseCase(customerApi, preferencesRepository)
    }
}
