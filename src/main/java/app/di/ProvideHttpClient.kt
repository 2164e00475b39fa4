/*
 * Builds the OkHttpClient for Koin by resolving four interceptors from the scope, using one
 * TimeoutUtil value for the connect, read, write and whole-call timeouts, and attaching the
 * interceptors in list order.
 */
package app.di

import connection.ClientConnectionPool
import interceptor.SessionInterceptor
import interceptor.TokenInterceptor
import interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retry.RetryInterceptor
import timeout.TimeoutUtil
import java.util.concurrent.TimeUnit

internal val ProvideHttpClient:
        Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    (listOf(scope.get<SessionInterceptor>(),
            scope.get<UserAgentInterceptor>(),
            scope.get<TokenInterceptor>(),
            scope.get<RetryInterceptor>()
    )).run {
        OkHttpClient.Builder().also {
            // Redirect responses are handed back to the interceptors and callers as they are, not
            // followed.
            it.followRedirects(false)
            it.connectTimeout(TimeoutUtil.duration(TimeUnit.SECONDS))
            it.readTimeout(TimeoutUtil.duration(TimeUnit.SECONDS))
            it.writeTimeout(TimeoutUtil.duration(TimeUnit.SECONDS))
            it.callTimeout(TimeoutUtil.duration(TimeUnit.SECONDS))
            it.connectionPool(ClientConnectionPool(0, TimeUnit.MINUTES))
            // OkHttp runs application interceptors in the order they are added, so session
            // handling wraps the user agent and token interceptors, and retry sits innermost on
            // each request.
            forEach { interceptor ->
                it.addInterceptor(interceptor)
            }
        }.build()
    }
}
