/*
 * Reacts to a view's window attachment: on attach it re-enqueues the delegate's initial request,
 * and on detach it cancels the delegate's job and removes both the delegate and an observing
 * target from its lifecycle.
 */
package request

import android.view.View
import androidx.lifecycle.LifecycleObserver
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Job

class ViewTargetAttachListener(view: View) : View.OnAttachStateChangeListener {
    var disposable: RequestDisposable? = null
    var delegate: ViewTargetRequestDelegate? = null
    var job: Job? = null
    var isAttached: Boolean = false

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate nothing is enqueued and isAttached stays false.
        val delegate = delegate ?: return
        isAttached = true

        delegate.imageLoader.enqueue(delegate.initialRequest)
    }

    override fun onViewDetachedFromWindow(v: View) {
        delegate?.apply {
            job.cancel(null)

            val target = target
            if (target is LifecycleObserver) {
                lifecycle.removeObserver(target)
            }
            lifecycle.removeObserver(this)
        }
    }
}
