/*
 * Only re-exports CoreModuleHolder.CoreModule and declares nothing of its own.
 */
package di

import app.di.CoreModuleHolder
import org.koin.dsl.module

/**
 * The order being put together, kept in its own scope (app.di.CoreModuleHolder).
 */
val databaseModule = module {
    includes(CoreModuleHolder.CoreModule)
}
