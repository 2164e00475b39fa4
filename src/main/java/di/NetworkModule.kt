/*
 * Includes app.di.module and adds the shared JSON and HTTP pieces. The client and Retrofit
 * singletons are fetched by their okhttp-default and retrofit-default qualifiers.
 */
package di

import app.di.ApiClientSingletonDefinition
import app.di.GsonDefinition
import app.di.JsonConverterDefinition
import app.di.LoggerDefinition
import app.di.ProvideHttpClient
import app.di.ProvideSessionInterceptor
import app.di.ProvideTokenInterceptor
import app.di.ProvideUserAgentInterceptor
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retry.RetryInterceptor

/**
 * The HTTP stack: Gson and its converter, the interceptors, the OkHttp client, Retrofit and the
 * Retrofit services (app.di.module).
 */
val networkModule = module {
    includes(app.di.module)
    single(definition = GsonDefinition)
    single(definition = JsonConverterDefinition)
    single(definition = LoggerDefinition)
    single(definition = ProvideSessionInterceptor)
    single(definition = ProvideTokenInterceptor)
    // This one is a factory, unlike its neighbours, so each lookup builds a new user-agent
    // interceptor.
    factory(definition = ProvideUserAgentInterceptor)
    // The interceptor is built with no dependencies, so nothing else needs to be resolved to
    // create it.
    single { RetryInterceptor() }
    single(StringQualifier("okhttp-default"), definition = ProvideHttpClient)
    single(StringQualifier("retrofit-default"), definition = ApiClientSingletonDefinition)
}
