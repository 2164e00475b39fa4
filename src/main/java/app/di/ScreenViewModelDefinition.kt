/*
 * Builds EnterEmailViewModel, with its one dependency resolved from the Koin scope.
 */
package app.di

import app.registration.email.EnterEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ScreenViewModelDefinition: Scope.(ParametersHolder) -> EnterEmailViewModel = {
    EnterEmailViewModel(get())
}
