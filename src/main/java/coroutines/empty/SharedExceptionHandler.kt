/*
 * A singleton exception handler registered under the CoroutineExceptionHandler key, which treats
 * any EmptyContextHolder as equal to itself.
 */
package coroutines.empty

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object SharedExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Lock object for the synchronized section in handleException; a private instance keeps
     * outside code from locking on the same object.
     */
    private val monitor = Any()

    private val exceptions = arrayListOf<Throwable>()
    private val exceptionMessages = mutableMapOf<String, Throwable>()


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        synchronized(monitor) {
        }
    }


    override fun equals(other: Any?): Boolean {
        return other is SharedExceptionHandler || other is EmptyContextHolder
    }
}
