/*
 * Koin factory function that creates a CartRepository from the scope's AccountService and
 * PreferencesRepository; both must already be registered, and the ParametersHolder is never read.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import app.usecases.common.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideCartRepository :
    Function2<Scope, ParametersHolder, CartRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CartRepository {
        val preferences = scope.get<PreferencesRepository>()
        val accountService = scope.get<AccountService>()
        return CartRepository(accountService, preferences)
    }
}
