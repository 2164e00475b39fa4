package app.undo.usagehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrolix.undo.databinding.ItemHistoryTitleBinding

object TitleBindingInflater {
    /**
     * Matches the inflater signature createBindingViewHolder expects, for the title row.
     */
    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemHistoryTitleBinding.inflate(layoutInflater, parent, attachToParent)
}
