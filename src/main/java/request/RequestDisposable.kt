package request

import kotlinx.coroutines.Deferred

/** Adapts a [Deferred] [ImageResult] into a [Disposable]. */
class RequestDisposable(
    result: Deferred<ImageResult>
) : Disposable {

    /**
     * Volatile so that a replaced deferred is seen by other threads.
     */
    @Volatile var result: Deferred<ImageResult> = result
}
