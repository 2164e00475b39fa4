/*
 * Provides the preferences and the store built on them, one instance each.
 */
package di

import app.di.PreferencesSingleDefinition
import org.koin.dsl.module
import storage.PreferencesStore

/**
 * The app's SharedPreferences and the store kept in them.
 */
val preferencesModule = module {
    single(definition = PreferencesSingleDefinition)
    // get() resolves the store's constructor argument by type.
    single { PreferencesStore(get()) }
}
