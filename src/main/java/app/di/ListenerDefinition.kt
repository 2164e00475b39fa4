/*
 * Builds RenameSimUseCase and resolves both constructor arguments from the Koin scope by type.
 */
package app.di

import app.sim.RenameSimUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ListenerDefinition: Scope.(ParametersHolder) -> RenameSimUseCase = {
    RenameSimUseCase(
        get(),
        get()
    )
}
