/*
 * View-model definition that builds an EnterPasswordViewModel from two caller-supplied values and
 * three use cases resolved from the scope.
 */
package app.di

import account.password.EnterPasswordType
import account.password.EnterPasswordViewModel
import app.login.LoginUseCase
import domain.registration.RegistrationUseCase
import app.usecases.customer.ChangePasswordUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StringParamViewModelDefinition = object : Function2<Scope, ParametersHolder, EnterPasswordViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): EnterPasswordViewModel {
        // Both parameters are matched by type, so the caller must pass exactly one String and one
        // EnterPasswordType.
        val dynamicProperty = params.get<String>()
        val dynamicProperty2 = params.get<EnterPasswordType>()
        val registrationUseCase = viewModel.get<RegistrationUseCase>(null, null)
        val loginUseCase = viewModel.get<LoginUseCase>(null, null)
        val changePasswordUseCase = viewModel.get<ChangePasswordUseCase>(null, null)
        // The String is passed first and the EnterPasswordType second, ahead of the registration,
        // login and change-password use cases.
        return EnterPasswordViewModel(dynamicProperty, dynamicProperty2, registrationUseCase, loginUseCase, changePasswordUseCase)
    }
}
