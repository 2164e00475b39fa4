/*
 * Builds a FeatureFlagChecker around the Android context registered with Koin, resolved when the
 * definition runs.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import app.resources.FeatureFlagChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextSingleDefinition = object : Function2<Scope, ParametersHolder, FeatureFlagChecker> {
    override operator fun invoke(single: Scope, params: ParametersHolder): FeatureFlagChecker {
        // androidContext() only works when the Koin application was started with an Android
        // context supplied.
        val context = single.androidContext()
        return FeatureFlagChecker(context)
    }
}
