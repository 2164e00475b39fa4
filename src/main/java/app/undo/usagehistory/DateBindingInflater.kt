package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemHistoryDateBinding

object DateBindingInflater {
    /**
     * Matches the inflater signature createBindingViewHolder expects, for date rows.
     */
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemHistoryDateBinding.inflate(layoutInflater, parent, attachToParent)
}
