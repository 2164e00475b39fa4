/*
 * Registers OrderRepository as scoped, so each open scope holds one instance until it closes.
 */
package app.di

import order.OrderRepository
import org.koin.dsl.ScopeDSL

/**
 * The cart, one per open scope.
 */
object ScopeModuleDefinition : (ScopeDSL) -> Unit {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped { OrderRepository() }
    }
}
