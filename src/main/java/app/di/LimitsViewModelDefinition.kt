/*
 * Creates a LimitsViewModel with no dependencies; it uses neither the scope nor the parameters.
 */
package app.di

import app.renveren.LimitsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LimitsViewModelDefinition: Function2<Scope, ParametersHolder, LimitsViewModel> = ({ scope: Scope, parametersHolder: ParametersHolder ->
    LimitsViewModel()
})
