/*
 * Builds an ItsMeLoginUseCase from the scope's AccountService and PreferencesRepository, ignoring
 * injection parameters.
 */
package app.di

import api.AccountService
import api.PreferencesRepository
import app.itsme2.ItsMeLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryPairFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Positional order: AccountService, then PreferencesRepository.
        return ItsMeLoginUseCase(
            p1.get<AccountService>(),
            p1.get<PreferencesRepository>()
        )
    }


}
