/*
 * Builds a single-instance factory for a bean definition and indexes it in the module under the
 * definition's primary type, so later lookups by that type reach this factory.
 */
package definitions

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Registers a singleton definition in a module under its primary type, as Koin's single DSL
 * does, and returns its factory.
 */
object DefinitionFactory {
    @OptIn(KoinInternalApi::class)
    fun <T> createDirect(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
