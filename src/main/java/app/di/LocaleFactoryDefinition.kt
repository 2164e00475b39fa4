/*
 * Chooses among three StringProvider bindings by language code. Each binding is looked up under
 * its own string qualifier, so this definition never requests an unqualified StringProvider.
 */
package app.di

import app.resources.StringProvider
import app.accountsettings.TextUtils2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Picks the string provider registered for the current app language, English by default
val LocaleFactoryDefinition = object : Function2<Scope, ParametersHolder, StringProvider> {
    override operator fun invoke(factory: Scope, params: ParametersHolder): StringProvider {
        val frLocaleprovider: StringProvider
        // The language is read on each invocation, not cached, so the returned provider follows
        // the language current at that moment.
        val language = TextUtils2.currentLanguage()
        if (language == "fr") {
            frLocaleprovider = factory.get<StringProvider>(StringQualifier("fr_locale"), null)
        } else if (language == "du") {
            frLocaleprovider = factory.get<StringProvider>(StringQualifier("du_locale"), null)
        } else {
            // Any other code, for example "de", falls through to the eng_locale binding.
            frLocaleprovider = factory.get<StringProvider>(StringQualifier("eng_locale"), null)
        }
        return frLocaleprovider
    }
}
