/*
 * Koin factory for the reset-password view model that takes its single use case from the scope.
 */
package app.di

import app.resetpassword.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.ResetPasswordUseCase

/**
 * Builds the reset-password view model of the screen that sends the reset link.
 */
internal object ResetPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
    /**
     * scope.get throws when no ResetPasswordUseCase definition is registered, and the holder is
     * never read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ResetPasswordViewModel =
        ResetPasswordViewModel(scope.get<ResetPasswordUseCase>())
}
