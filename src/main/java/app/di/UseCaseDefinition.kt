package app.di

import domain.firebase.ChangeFirebaseTokenUseCase
import org.koin.core.parameter.ParametersHolder
import app.scope.Scope

/**
 * Creates ChangeFirebaseTokenUseCase from the preferences repository and customer API.
 */
val UseCaseDefinition: Scope.(ParametersHolder) -> ChangeFirebaseTokenUseCase = {
    ChangeFirebaseTokenUseCase(
        get(),
        get()
    )
}
