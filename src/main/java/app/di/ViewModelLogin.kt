/*
 * Koin factory function for LoginPresenter whose first argument is a Boolean taken from the
 * caller's parameters, so resolving it without passing one fails; both use cases come from the
 * scope.
 */
package app.di

import auth.registration.DoesUserExistUseCase
import valvatia.LoginPresenter
import verification.CodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelLogin :
    Function2<Scope, ParametersHolder, LoginPresenter> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginPresenter {
        return LoginPresenter(
                holder.get<Boolean>(),
                scope.get<DoesUserExistUseCase>(),
                scope.get<CodeUseCase>()
        )
    }
}
