package app.di

import order.OrderRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object CoreModuleHolder {
    /**
     * Not eagerly created; holds only the scoped definitions below.
     */
    val CoreModule : Module = Module(false).apply {
        // Scope keyed by the repository's class name
        scope(named(OrderRepository::class.java.name), ScopeModuleDefinition)
    }
}
