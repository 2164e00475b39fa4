/*
 * Declares nothing of its own; every definition comes from the included coreModule.
 */
package di

import app.di.coreModule
import org.koin.dsl.module

/**
 * The API facades and the preferences repository (app.di.coreModule).
 */
val repositoryModule = module {
    includes(coreModule)
}
