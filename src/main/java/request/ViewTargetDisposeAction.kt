package request

import androidx.lifecycle.LifecycleObserver

/** Cancels and detaches the listener's current request delegate, then clears it. */
class ViewTargetDisposeAction(val listener: ViewTargetAttachListener) {
    /**
     * The job is cancelled before the observers are removed. Clearing the delegate afterwards
     * makes a later attach enqueue nothing.
     */
    fun dispose() {
        listener.delegate?.apply {
            job.cancel(null)

            val target = target
            if (target is LifecycleObserver) {
                lifecycle.removeObserver(target)
            }
            lifecycle.removeObserver(this)
        }
        listener.delegate = null
    }
}
