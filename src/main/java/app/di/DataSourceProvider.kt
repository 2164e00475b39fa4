/*
 * Koin definition lambda that builds an AccountServiceImpl over whatever the graph resolves for
 * its argument.
 */
package app.di

import api.AccountService
import api.AccountServiceImpl
import org.koin.core.definition.Definition

/**
 * The account service over the Retrofit AuthService.
 */
object DataSourceProvider {
    val instance: Definition<AccountService> = { AccountServiceImpl(get()) }
}
