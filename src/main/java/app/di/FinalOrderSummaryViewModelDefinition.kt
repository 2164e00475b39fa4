package app.di

import app.order.screen.FinalOrderSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The final order summary view model: the order comes from the screen's parameters, every use
 * case from the graph.
 */
val FinalOrderSummaryViewModelDefinition: Function2<Scope, ParametersHolder, FinalOrderSummaryViewModel> = { scope, params ->
    FinalOrderSummaryViewModel(
        params.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
