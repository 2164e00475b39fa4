/*
 * Gives Koin a new ApiService with no dependencies each time this definition runs.
 */
package app.di

import network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceDefinition : (Scope, ParametersHolder) -> ApiService {
    override fun invoke(module: Scope, params: ParametersHolder): ApiService =
        ApiService()
}
