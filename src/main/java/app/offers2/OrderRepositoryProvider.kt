/*
 * Builds the OrderRepository from Koin inside a scope whose id and qualifier are both the
 * repository's class name. The scope is created on first use, and the result is cast, so a
 * mismatched definition throws.
 */
package app.offers2

import app.ui.base.KoinScopeHolder
import order.OrderRepository
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier

class OrderRepositoryProvider(private val koinComponent: KoinComponent) :
    () -> OrderRepository {
    override fun invoke(): OrderRepository {
        val name = OrderRepository::class.java.name
        val koin = koinComponent.getKoin()
        return koin.getOrCreateScope(name, StringQualifier(name)).get<KoinScopeHolder>(
            qualifier = null,
            clazz = OrderRepository::class,
            parameters = null,
        ) as OrderRepository
    }
}
