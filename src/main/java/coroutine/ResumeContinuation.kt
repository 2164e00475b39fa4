/*
 * Completes a CallbackToFutureAdapter future from a finished Deferred when used as its completion
 * handler: cancellation cancels the future, other errors fail it, and null delivers the Deferred's
 * result.
 */
package coroutine

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class ResumeContinuation<T>(
    val continuation: CallbackToFutureAdapter.Completer<T>,
    val block: Deferred<T>
) : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        if (t != null) {
            if (t is CancellationException) {
                continuation.setCancelled()
            } else {
                continuation.setException(t)
            }
        } else {
            // getCompleted throws unless block has already completed.
            continuation.set(block.getCompleted())
        }
    }
}
