package app.fragments

import network.ApiService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

// Resolves the result store from the component's own scope, or from the root scope otherwise
class KoinStoreInit(private val component: KoinComponent) : () -> ApiService {
    /**
     * Uses the component's own scope when it has one, and the root scope otherwise.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ApiService {
        val source = component
        return (if (source is KoinScopeComponent) source.scope else source.getKoin().scopeRegistry.rootScope).get()
    }
}
