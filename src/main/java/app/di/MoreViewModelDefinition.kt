/*
 * Builds a MoreViewModel from the scope's IsSecondaryUserUseCase and ignores the parameters
 * holder.
 */
package app.di

import app.usecases.customer.IsSecondaryUserUseCase
import more.MoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MoreViewModelDefinition: Function2<Scope, ParametersHolder, MoreViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    MoreViewModel(scope.get<IsSecondaryUserUseCase>())
})
