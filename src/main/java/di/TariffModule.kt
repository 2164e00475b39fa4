/*
 * Declares nothing of its own; its definitions come only from the included ModuleHolder2.
 */
package di

import app.di.ModuleHolder2
import org.koin.dsl.module

/**
 * The paging source of the usage history shown from the tariff tab: app.di.ModuleHolder2, included
 * here once app/undo/usagehistory is in the build.
 */
val tariffModule = module {
    includes(ModuleHolder2)
}
