/*
 * A coroutine context element that forwards context lookups, key, combining, exception handling
 * and hashing to SharedExceptionHandler, so inside a context it behaves as that singleton. Both
 * classes treat each other as equal.
 */
package coroutines.empty

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmptyContextHolder: CoroutineContext.Element, CoroutineExceptionHandler {

    private val empty = SharedExceptionHandler

    constructor()

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding yields SharedExceptionHandler, not this holder, so anything walking the context
        // sees the shared object.
        return operation(initial, empty)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return empty.minusKey(key)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return empty[key]
    }

    /**
     * Reports the shared handler's CoroutineExceptionHandler key, so in a combined context either
     * one replaces the other.
     */
    override val key: CoroutineContext.Key<*>
        get() = empty.key

    override fun hashCode(): Int {
        return SharedExceptionHandler.hashCode()
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return empty.plus(context)
    }

    override fun equals(other: Any?): Boolean {
        // Equality matches SharedExceptionHandler's own equals, and hashCode returns the
        // singleton's hash, keeping the two consistent.
        return other is EmptyContextHolder || other is SharedExceptionHandler
    }

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        SharedExceptionHandler.handleException(context, exception)
    }
}
