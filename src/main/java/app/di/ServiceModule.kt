/*
 * Koin module that registers AnalyticsDataHelper as one shared instance.
 */
package app.di

import org.koin.dsl.module

val ServiceModule = module {

    single(definition = CoreServiceDefinition)
}
