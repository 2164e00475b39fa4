/*
 * Wraps the Gson instance resolved from the scope in a Retrofit converter factory for JSON bodies.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val JsonConverterDefinition: Scope.(ParametersHolder) -> retrofit2.converter.gson.GsonConverterFactory = {
    retrofit2.converter.gson.GsonConverterFactory.create(get())
}
