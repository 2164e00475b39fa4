/*
 * Reads the primary locale from the given context's configuration, not from the JVM default.
 */
package app.ui.ext

import android.content.Context
import java.util.Locale

object LocaleHelper {

    /** The first locale of the context's configuration, the one its resources are shown in. */
    fun localeOf(context: Context): Locale = context.resources.configuration.locales[0]
}
