package view.size

import android.view.View
import androidx.recyclerview.widget.d_2
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolverImpl<T : View> constructor(
    override val view: T,
    override val subtractPadding: Boolean
 ) : ViewSizeResolver<T> {


    /**
     * Returns at once when a size is available; otherwise suspends until a pre-draw pass yields
     * one.
     */
    override suspend fun size(): Size {
        // Attempt to get the current size.
        d_2.a(this)?.run { return this }

        // Wait for the next pre-draw to get the view's size.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The listener resumes this continuation and removes itself once a size is found.
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Removes the listener on cancellation so the view tree does not keep it or the
            // continuation alive.
            continuation.invokeOnCancellation {
                if (viewTreeObserver.isAlive) {
                    // A dead observer rejects removal, so the view's current observer is used
                    // instead.
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    // The view tree observer is no longer alive, so we need to retrieve a new one to remove the pre-draw listener.
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Matches any generic type, as long as the view and flag are equal.
            other is ViewSizeResolverImpl<*> -> view == other.view && subtractPadding == other.subtractPadding
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Combines both fields so hashCode agrees with equals.
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
