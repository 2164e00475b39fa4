/*
 * Builds SetSpendingLimitUseCase and resolves both constructor arguments from the Koin scope by
 * type.
 */
package app.di

import app.spendinglimit.SetSpendingLimitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RepositoryDefinition: Scope.(ParametersHolder) -> SetSpendingLimitUseCase = {
    SetSpendingLimitUseCase(
        get(),
        get()
    )
}
