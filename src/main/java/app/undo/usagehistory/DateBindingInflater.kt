/*
 * Inflates the date subtitle binding; parent is asserted non-null, so a null parent throws.
 */
package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryDateItemBinding

object DateBindingInflater {
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = HistoryDateItemBinding.inflate(layoutInflater, parent!!, attachToParent)
}
