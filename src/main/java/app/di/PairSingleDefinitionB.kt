/*
 * Single definition that builds CheckPromoCodeUseCase from the unqualified PreferencesRepository
 * and AccountService in the scope.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import promocode.CheckPromoCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PairSingleDefinitionB = object : Function2<Scope, ParametersHolder, CheckPromoCodeUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): CheckPromoCodeUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        val accountService = single.get<AccountService>(null, null)
        // AccountService goes first in the constructor, which reverses the lookup order.
        return CheckPromoCodeUseCase(accountService, preferencesRepository)
    }
}
