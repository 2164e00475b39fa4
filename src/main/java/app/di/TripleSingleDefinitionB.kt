/*
 * Single definition that builds AddPromoCodeUseCase from the scope's unqualified
 * PreferencesRepository, CustomerApi and AccountService.
 */
package app.di

import api.AccountService
import api.CustomerApi
import api.PreferencesRepository
import promocode.AddPromoCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleSingleDefinitionB = object : Function2<Scope, ParametersHolder, AddPromoCodeUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): AddPromoCodeUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        val customerApi = single.get<CustomerApi>(null, null)
        val accountService = single.get<AccountService>(null, null)
        // The constructor takes the API, then the service, then the repository, the reverse of the
        // repository-first lookup.
        return AddPromoCodeUseCase(customerApi, accountService, preferencesRepository)
    }
}
