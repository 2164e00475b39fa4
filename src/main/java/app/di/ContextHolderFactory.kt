/*
 * Wraps the Android Context held by the Koin scope in a new DrawableProvider each time it is
 * invoked.
 */
package app.di

import app.resources.DrawableProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextHolderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // androidContext() fails unless Koin was started with an Android context.
        return p1.androidContext().let {
            DrawableProvider(context = it)
        }
    }


}
