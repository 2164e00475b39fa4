/*
 * Inflates the title binding; the parent must be non-null or the assertion throws.
 */
package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryTitleBinding

object TitleBindingInflater {
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = HistoryTitleBinding.inflate(layoutInflater, parent!!, attachToParent)
}
