package view.size

import android.view.View

/** Resolve the size from a [View] asynchronously. */
interface ViewSizeResolver<T : View> : SizeResolver {

    // The view to resolve the size for.
    val view: T

    /**
     * ViewSizeResolverImpl includes this flag in equals and hashCode.
     */
    val subtractPadding: Boolean
}
