package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sim.swap.CreateBrineLorUseCase

/**
 * Creates CreateBrineLorUseCase from the preferences repository and subscription service.
 */
val MapperDefinition: Scope.(ParametersHolder) -> CreateBrineLorUseCase = {
    CreateBrineLorUseCase(
        get(),
        get()
    )
}
