/*
 * Exposes a ViewGroup's children as a sequence; each iteration starts at the first child.
 */
package app.bottomnav

import android.view.View
import android.view.ViewGroup

internal class ViewGroupChildrenIterable(private val group: ViewGroup): Sequence<View> {

    override fun iterator(): Iterator<View> = ViewGroupChildrenIterator(group)
}
