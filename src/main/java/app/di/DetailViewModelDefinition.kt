/*
 * Builds ZenbeRixViewModel and resolves its SIM activation and ICC id use cases from the Koin
 * scope by type.
 */
package app.di

import zenberix.ZenbeRixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DetailViewModelDefinition: Scope.(ParametersHolder) -> ZenbeRixViewModel = {
    ZenbeRixViewModel(
        activateSimUseCase = get(),
        getAvailableIccIdsUseCase = get()
    )
}
