/*
 * Inflates the empty-state text binding, which both empty item types share; a null parent throws
 * at the assertion.
 */
package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryEmptyTextBinding

object EmptyDataTextBindingInflater {
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = HistoryEmptyTextBinding.inflate(layoutInflater, parent!!, attachToParent)
}
