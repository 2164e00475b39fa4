/*
 * Declares nothing of its own; every definition comes from the included ServiceModule.
 */
package di

import app.di.ServiceModule
import org.koin.dsl.module

/**
 * The analytics helper that reports to Firebase Analytics (app.di.ServiceModule).
 */
val firebaseModule = module {
    includes(ServiceModule)
}
