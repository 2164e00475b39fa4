/*
 * Koin module with three singletons; the Cicerone one is built from the ApiService singleton.
 */
package app.di

import app.fragments.FragmentActions
import app.fragments.UndoService
import com.github.terrakok.cicerone.Cicerone
import network.ApiService
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    single<ApiService>(definition = ApiServiceDefinition)
    // Depends on the ApiService singleton declared just above.
    single { Cicerone.create(get<ApiService>()) }
    single<UndoService> { FragmentActions() }
}
