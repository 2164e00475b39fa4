/*
 * Koin factory that fills both AddonsViewModel constructor arguments from the scope.
 */
package app.di

import addon.manage.AddonsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The add-ons of one SIM, with the use case that switches an add-on on or off (AddonActionRunner)
 * and the one that lists them.
 */
object AddonsViewModelDefinition : (Scope, ParametersHolder) -> AddonsViewModel {
    /**
     * Each get infers its type from the parameter position, so both types need a definition in the
     * graph.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AddonsViewModel =
        AddonsViewModel(scope.get(), scope.get())
}
