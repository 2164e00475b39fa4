/*
 * Binds four Retrofit service interfaces as Koin singletons, each created from the Retrofit
 * instance registered under the "retrofit-default" qualifier.
 */
package app.di

import net.ellazo.AuthService
import net.ellazo.CustomerService
import net.ellazo.GreenService
import net.ellazo.SimService
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * With createdAtStart false, each service is built on its first lookup, so a missing qualified
 * Retrofit binding fails then rather than when Koin starts.
 */
internal val module: org.koin.core.module.Module = module(createdAtStart = false) {
    single<AuthService> {
        get<Retrofit>(StringQualifier("retrofit-default")).create(AuthService::class.java)
    }
    single<CustomerService> {
        get<Retrofit>(StringQualifier("retrofit-default")).create(CustomerService::class.java)
    }
    single<SimService> {
        get<Retrofit>(StringQualifier("retrofit-default")).create(SimService::class.java)
    }
    single<GreenService> {
        get<Retrofit>(StringQualifier("retrofit-default")).create(GreenService::class.java)
    }
}
