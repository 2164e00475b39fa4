/*
 * Adds the per-locale string providers and the resource providers to what app.di.appModule
 * supplies. Each qualified single is a separate instance, reached only by its qualifier name.
 */
package di

import app.di.ContextHolderFactory
import app.di.ContextSingleDefinition
import app.di.EmptySingleDefinition
import app.di.EnglishContextFactory
import app.di.FrenchContextFactory
import app.di.LocaleFactoryDefinition
import app.di.LocalizedContextSingleDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import app.resources.ColorProvider
import app.resources.DimensionProvider
import app.resources.DrawableProvider
import org.koin.android.ext.koin.androidContext
import app.resources.StringProvider

/**
 * The router, the navigator and the request executor (app.di.appModule), the string providers per
 * language, the colour, dimension and drawable providers, the feature flags and the timers.
 */
val appModule = module {
    includes(app.di.appModule)
    // The cast makes StringProvider the registered type, so lookups must ask for StringProvider
    // with the eng_locale qualifier. A single is built once, so parameters passed on later gets
    // are ignored.
    single(StringQualifier("eng_locale")) { EnglishContextFactory(this, it) as StringProvider }
    single(StringQualifier("fr_locale")) { FrenchContextFactory(this, it) as StringProvider }
    single(StringQualifier("du_locale"), definition = LocalizedContextSingleDefinition)
    factory(definition = LocaleFactoryDefinition)
    // The cast registers this definition as DrawableProvider, so it is looked up by that type and
    // not by ContextHolderFactory.
    single { ContextHolderFactory(this, it) as DrawableProvider }
    single { ColorProvider(androidContext()) }
    single { DimensionProvider(androidContext()) }
    single(definition = ContextSingleDefinition)
    // The two timers share one definition, but their qualifiers make them two separate singletons.
    single(StringQualifier("otp_timer_util"), definition = EmptySingleDefinition)
    single(StringQualifier("email_check_timer_util"), definition = EmptySingleDefinition)
}
