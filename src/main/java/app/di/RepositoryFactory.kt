/*
 * Builds a GetMinimalUsageDateUseCase whose only dependency is the PreferencesRepository resolved
 * from the scope.
 */
package app.di

import api.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import f6.GetMinimalUsageDateUseCase

object RepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return GetMinimalUsageDateUseCase(
            p1.get<PreferencesRepository>()
        )
    }


}
