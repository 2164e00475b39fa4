/*
 * Koin module that registers UsageHistoryPagingSource as a single, built by TripleSingleDefinition
 * and reused.
 */
package app.di

import app.analytics.UsageHistoryPagingSource
import org.koin.dsl.module

val ModuleHolder2 = module {
    single<UsageHistoryPagingSource>(definition = TripleSingleDefinition)
}
