/*
 * Builds an IsSecondaryUserUseCase whose single dependency, PreferencesRepository, is resolved
 * from the scope.
 */
package app.di

import api.PreferencesRepository
import app.usecases.customer.IsSecondaryUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDependencyFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The repository is bound by name to customerRepository.
        return IsSecondaryUserUseCase(
            customerRepository = p1.get<PreferencesRepository>()
        )
    }


}
