/*
 * Inflates the usage row binding for every view type the factory does not match, passing parent
 * through as given.
 */
package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemUsageHistoryBinding

object UsageItemBindingInflater {
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemUsageHistoryBinding.inflate(layoutInflater, parent, attachToParent)
}
