/*
 * Declares nothing of its own; its definitions all come from ModuleHolder.module.
 */
package di

import app.di.ModuleHolder
import org.koin.dsl.module

/**
 * Every use case, as singletons (app.di.ModuleHolder).
 */
val useCaseModule = module {
    includes(ModuleHolder.module)
}
