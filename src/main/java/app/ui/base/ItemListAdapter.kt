/*
 * Paging adapter that takes view types, holder creation and binding from usage-history objects
 * cast to function types. ItemComparator compares the items.
 */
package app.ui.base

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.undo.usagehistory.ItemTypeIdExtractor
import app.undo.usagehistory.UsageHistoryItemBinder
import app.undo.usagehistory.UsageHistoryViewHolderFactory

/**
 * Adapter class for displaying list of items
 *
 * @param itemBinder function to bind data for the corresponding [ViewHolder]
 */
class ItemListAdapter<T : Identifiable, VH : RecyclerView.ViewHolder>(
    itemBinder: UsageHistoryItemBinder,
) : PagingDataAdapter<T, VH>(ItemComparator<T>()) {

    /**
     * These casts are unchecked. Each object must really implement the named function type, or its
     * first invoke throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewHolderFactory = UsageHistoryViewHolderFactory as (ViewGroup, Int) -> VH
    @Suppress("UNCHECKED_CAST")
    private val itemBinder = itemBinder as (VH, T, Int) -> Unit
    @Suppress("UNCHECKED_CAST")
    private val idSelector = ItemTypeIdExtractor as (T) -> Int

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A placeholder, which is a null item, gets view type -1, and onCreateViewHolder passes
        // that to the factory.
        return item?.let { idSelector.invoke(item) } ?: -1
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // Placeholders are left unbound until paging loads their item.
        if (item != null) {
            itemBinder.invoke(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        viewHolderFactory.invoke(parent, viewType)

}
