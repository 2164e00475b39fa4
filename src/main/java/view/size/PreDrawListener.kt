/*
 * Waits through pre-draw passes until d_2.a gives a size for the resolver. It then unregisters
 * itself and resumes the waiting coroutine with that size.
 */
package view.size

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.d_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PreDrawListener constructor (
    val view: ViewSizeResolver<*>,
    val observer: ViewTreeObserver,
    val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {

    var drawn = false

    override fun onPreDraw(): Boolean {
        val size = d_2.a(view)

        // Until a size is available, the listener stays registered.
        if (size != null) {
            // A dead observer can't remove listeners, so the view's current observer is used
            // instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // drawn ensures the continuation is resumed at most once, since a second resume would
            // throw.
            if (!drawn) {
                drawn = true
                continuation.resume(size)
            }
        }
        // Returning true always lets the draw go ahead.
        return true
    }

}
