/*
 * Walks a ViewGroup's children by index against the live child count. remove steps the index back,
 * so the child that shifts into the freed slot is not skipped.
 */
package app.bottomnav

import android.view.View
import android.view.ViewGroup

internal class ViewGroupChildrenIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() = group.removeViewAt(--index)
}
