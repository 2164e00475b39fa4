/*
 * Inflates the chip layout binding, passing inflater, parent and attach flag straight through; the
 * chip holder factory calls it.
 */
package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemUsageHistoryChipBinding

object ChipBindingInflater {
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemUsageHistoryChipBinding.inflate(layoutInflater, parent, attachToParent)
}
