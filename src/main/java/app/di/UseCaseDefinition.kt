/*
 * Builds ChangeFirebaseTokenUseCase and resolves both constructor arguments from the Koin scope by
 * type.
 */
package app.di

import domain.firebase.ChangeFirebaseTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UseCaseDefinition: Scope.(ParametersHolder) -> ChangeFirebaseTokenUseCase = {
    ChangeFirebaseTokenUseCase(
        get(),
        get()
    )
}
