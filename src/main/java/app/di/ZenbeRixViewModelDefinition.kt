/*
 * Builds ZenbeRixViewModel for Koin from RenameSimUseCase and RenameOrderedSimUseCase, passed in
 * that order and both resolved from the requesting scope.
 */
package app.di

import app.sim.RenameOrderedSimUseCase
import app.sim.RenameSimUseCase
import app.simname.ZenbeRixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZenbeRixViewModelDefinition : (Scope, ParametersHolder) -> ZenbeRixViewModel {
    override fun invoke(module: Scope, params: ParametersHolder): ZenbeRixViewModel =
        ZenbeRixViewModel(
            module.get<RenameSimUseCase>(),
            module.get<RenameOrderedSimUseCase>()
        )
}
