package app.di

import android.content.res.Configuration
import app.resources.StringProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Locale

/**
 * Same pattern as the English factory, but pinned to French for strings that must ignore the
 * user's locale.
 */
object FrenchContextFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val context = p1.androidContext()
        // Copy of the app configuration with the locale swapped, so strings resolve in that language
        val configuration = Configuration().apply {
            setTo(context.resources.configuration)
            setLocale(Locale("fr"))
        }
        val configurationContext = context.createConfigurationContext(configuration)
        return StringProvider(context = configurationContext)
    }
}
