/*
 * Builds a ConfirmEmailViewModel from two customer use cases and a qualified TimerState.
 */
package app.di

import app.order.confirm.ConfirmEmailViewModel
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.ResendEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import screen.TimerState

val ConfirmEmailViewModelDefinition: Function2<Scope, ParametersHolder, ConfirmEmailViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    ConfirmEmailViewModel(
        scope.get<GetCustomerFromApiUseCase>(),
        scope.get<ResendEmailUseCase>(),
        scope.get<TimerState>(StringQualifier("email_check_timer_util"))
    )
})
