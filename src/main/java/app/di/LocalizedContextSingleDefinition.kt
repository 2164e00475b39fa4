/*
 * Produces a StringProvider whose context differs from the application context only in its locale.
 */
package app.di

import android.content.res.Configuration
import org.koin.android.ext.koin.androidContext
import app.resources.StringProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Locale

// String provider backed by a context whose locale is forced to Dutch
val LocalizedContextSingleDefinition = object : Function2<Scope, ParametersHolder, StringProvider> {
    override operator fun invoke(single: Scope, params: ParametersHolder): StringProvider {
        val context = single.androidContext()
        val configuration = Configuration()
        // Copying the current configuration first keeps density, orientation and the other
        // settings, so only the locale is replaced.
        configuration.setTo(context.getResources().getConfiguration())
        configuration.setLocale(Locale("nl"))
        // This derived context is separate, and the application context keeps its own
        // configuration.
        val configurationContext = context.createConfigurationContext(configuration)
        return StringProvider(configurationContext)
    }
}
