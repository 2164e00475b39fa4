/*
 * Koin factory function that builds a SessionInterceptor over the scope's PreferencesRepository;
 * no parameters from the holder are used.
 */
package app.di

import api.PreferencesRepository
import interceptor.SessionInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideSessionInterceptor :
    Function2<Scope, ParametersHolder, SessionInterceptor> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SessionInterceptor {
        return SessionInterceptor(scope.get<PreferencesRepository>())
    }
}
