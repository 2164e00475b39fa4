/*
 * Registers one shared instance per Koin container for five API-facing types, each implementation
 * wrapping a lower-level service resolved from the same container.
 */
package app.di

import api.AccountService
import api.CarbonService
import api.CustomerApi
import api.PreferencesRepository
import api.PreferencesRepositoryImpl
import api.RemoteApiImpl
import api.SubscriptionService
import api.SubscriptionServiceImpl
import net.ellazo.GreenService
import net.ellazo.SimService
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.PreferencesStore

val coreModule: Module = module {
    // These two definitions come from the provider objects' instance functions instead of inline
    // lambdas.
    single<AccountService>(definition = DataSourceProvider.instance)

    single<CustomerApi>(definition = B4Provider.instance)

    // Singles are built on first request, so PreferencesStore, SimService and GreenService need to
    // be registered by then, not when this module loads.
    single<PreferencesRepository> {
        PreferencesRepositoryImpl(
            store = get<PreferencesStore>()
        )
    }

    single<SubscriptionService> {
        SubscriptionServiceImpl(
            api = get<SimService>()
        )
    }

    single<CarbonService> {
        RemoteApiImpl(
            delegate = get<GreenService>()
        )
    }
}
