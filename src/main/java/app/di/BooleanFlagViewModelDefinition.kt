/*
 * Builds a ChangeEmailViewModel from a caller-supplied Boolean and a ChangeEmailUseCase taken from
 * the scope.
 */
package app.di

import app.order.confirm.ChangeEmailViewModel
import app.usecases.customer.ChangeEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails when the caller passes no Boolean parameter, because get is used rather than
 * getOrNull.
 */
val BooleanFlagViewModelDefinition: Function2<Scope, ParametersHolder, ChangeEmailViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    ChangeEmailViewModel(
        parametersHolder.get<Boolean>(),
        scope.get<ChangeEmailUseCase>()
    )
})
