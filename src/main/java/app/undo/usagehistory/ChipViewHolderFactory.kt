package app.undo.usagehistory

import android.view.ViewGroup
import app.ui.base.createBindingViewHolder

object ChipViewHolderFactory {
    /**
     * viewType is ignored; every chip uses the same layout.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int) = createBindingViewHolder(parent, ChipBindingInflater::inflate)
}
