package app.di

import android.content.res.Configuration
import app.resources.StringProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Locale

/**
 * Provides a StringProvider that always resolves in English, whatever the device locale.
 */
object EnglishContextFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val context = p1.androidContext()
        // Copy of the app configuration with the locale swapped, so strings resolve in that language
        val configuration = Configuration().apply {
            setTo(context.resources.configuration)
            // Two-letter language code "en" matches the English resource qualifiers.
            setLocale(Locale.ENGLISH)
        }
        // The new context only serves resources for this configuration and is not used as the app
        // context.
        val configurationContext = context.createConfigurationContext(configuration)
        return StringProvider(context = configurationContext)
    }
}
