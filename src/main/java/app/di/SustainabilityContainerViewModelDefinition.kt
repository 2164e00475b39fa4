/*
 * Koin factory that returns a new container view model on every call and uses neither the scope
 * nor the parameters.
 */
package app.di

import app.sustainability.SustainabilityContainerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The sustainability pager's shared state needs nothing from the graph.
 */
object SustainabilityContainerViewModelDefinition : (Scope, ParametersHolder) -> SustainabilityContainerViewModel {
    /**
     * Every invocation here builds a new instance, so any sharing across pager pages comes from
     * the owner that requests the view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SustainabilityContainerViewModel =
        SustainabilityContainerViewModel()
}
