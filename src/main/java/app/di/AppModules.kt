package app.di

import app.fragments.DialogNavigator
import app.fragments.Navigator
import network.ApiService
import org.koin.core.module.Module
import org.koin.dsl.module
import request.CachedRequestExecutor

/**
 * Each single is created once per Koin container, so CachedRequestExecutor shares one ApiService.
 */
val appModule: Module = module {
    single<ApiService>(definition = ApiServiceDefinition)
    single { CachedRequestExecutor(get<ApiService>()) }
    single<Navigator> { DialogNavigator() }
}
