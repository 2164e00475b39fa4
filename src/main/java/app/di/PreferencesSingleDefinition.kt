/*
 * Opens the app's named SharedPreferences file through the Koin-held Android context and returns
 * it as a single.
 */
package app.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PreferencesSingleDefinition = object : Function2<Scope, ParametersHolder, SharedPreferences> {
    override operator fun invoke(single: Scope, params: ParametersHolder): SharedPreferences {
        val context = single.androidContext()
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file, and the fixed name
        // means each lookup opens the same file.
        return context.getSharedPreferences("be.undo.app.undo_preferences", 0)
    }
}
