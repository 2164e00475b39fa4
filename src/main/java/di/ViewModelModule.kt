/*
 * Declares nothing of its own; its definitions all come from AppModuleHolder.AppModule.
 */
package di

import app.di.AppModuleHolder
import org.koin.dsl.module

/**
 * Every view model (app.di.AppModuleHolder).
 */
val viewModelModule = module {
    includes(AppModuleHolder.AppModule)
}
