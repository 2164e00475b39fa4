/*
 * Koin factory function that returns a new UserAgentInterceptor, reading nothing from the scope or
 * the parameters.
 */
package app.di

import interceptor.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideUserAgentInterceptor :
        Function2<Scope, ParametersHolder, UserAgentInterceptor> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserAgentInterceptor {
        return UserAgentInterceptor()
    }
}
