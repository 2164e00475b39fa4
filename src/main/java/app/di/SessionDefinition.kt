/*
 * Builds ValidateOtpUseCase from a repository and an authentication API resolved from the scope.
 */
package app.di

import app.otp2.ValidateOtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionDefinition: Scope.(ParametersHolder) -> ValidateOtpUseCase = {
    ValidateOtpUseCase(
        repository = get(),
        authApi = get()
    )
}
