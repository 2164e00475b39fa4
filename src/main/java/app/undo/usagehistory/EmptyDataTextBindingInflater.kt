package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemHistoryEmptyDataTextBinding

object EmptyDataTextBindingInflater {
    /**
     * Matches the inflater signature createBindingViewHolder expects, for both empty-text rows.
     */
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemHistoryEmptyDataTextBinding.inflate(layoutInflater, parent, attachToParent)
}
