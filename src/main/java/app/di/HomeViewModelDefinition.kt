/*
 * Koin factory that returns a new TabsViewModel on every call and uses neither the scope nor the
 * parameters.
 */
package app.di

import app.tabs.TabsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The tab state of the home screen needs nothing from the graph.
 */
object HomeViewModelDefinition : (Scope, ParametersHolder) -> TabsViewModel {
    override fun invoke(module: Scope, params: ParametersHolder): TabsViewModel = TabsViewModel()
}
