/*
 * Single definition that builds CheckNeedToLogoutUseCase from the scope's unqualified
 * PreferencesRepository. Injection parameters are ignored.
 */
package app.di

import api.PreferencesRepository
import app.login.CheckNeedToLogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleDependencyDefinition = object : Function2<Scope, ParametersHolder, CheckNeedToLogoutUseCase> {
    override operator fun invoke(single: Scope, params: ParametersHolder): CheckNeedToLogoutUseCase {
        val preferencesRepository = single.get<PreferencesRepository>(null, null)
        return CheckNeedToLogoutUseCase(preferencesRepository)
    }
}
