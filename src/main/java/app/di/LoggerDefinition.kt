/*
 * Builds an OkHttp logging interceptor that writes to HttpLogger. At level NONE it logs nothing.
 */
package app.di

import app.network.HttpLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoggerDefinition: Scope.(ParametersHolder) -> okhttp3.logging.HttpLoggingInterceptor = {
    okhttp3.logging.HttpLoggingInterceptor(HttpLogger()).apply {
        level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE
    }
}
