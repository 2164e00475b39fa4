/*
 * Koin definition lambda that builds a CustomerApiImpl over its graph-resolved argument on each
 * run.
 */
package app.di

import api.CustomerApi
import api.CustomerApiImpl
import org.koin.core.definition.Definition

/**
 * The customer API over the Retrofit CustomerService.
 */
object B4Provider {
    val instance: Definition<CustomerApi> = { CustomerApiImpl(get()) }
}
