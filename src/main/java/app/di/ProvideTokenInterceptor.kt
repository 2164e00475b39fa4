/*
 * Koin factory function that builds a TokenInterceptor over the scope's PreferencesRepository; the
 * ParametersHolder is not read.
 */
package app.di

import api.PreferencesRepository
import interceptor.TokenInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideTokenInterceptor :
    Function2<Scope, ParametersHolder, TokenInterceptor> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TokenInterceptor {
        return TokenInterceptor(scope.get<PreferencesRepository>())
    }
}
