/*
 * Koin definition that builds GetAvailableVersionUseCase, with its one dependency resolved from
 * the scope.
 */
package app.di

import app.domain.version.GetAvailableVersionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CacheDefinition: Scope.(ParametersHolder) -> GetAvailableVersionUseCase = {
    GetAvailableVersionUseCase(
        get()
    )
}
