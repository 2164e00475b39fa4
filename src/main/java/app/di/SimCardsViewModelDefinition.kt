/*
 * Koin factory that fills SimCardsViewModel's six constructor parameters from the scope and
 * ignores injection parameters.
 */
package app.di

import app.cards.ui.SimCardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The SIM cards of the Tariff tab, with the use cases that load them, their spending limits, an
 * eSIM's QR code and the eSIM devices, and that start deliveries and send the push token.
 */
object SimCardsViewModelDefinition : (Scope, ParametersHolder) -> SimCardsViewModel {
    /**
     * Each get infers its type from the parameter position, so all six types need a definition in
     * the graph or construction throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SimCardsViewModel = SimCardsViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}
