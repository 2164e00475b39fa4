/*
 * DiffUtil item callback for Identifiable items: the same id means the same item, and equals
 * decides whether its contents changed.
 */
package app.ui.base

import androidx.recyclerview.widget.DiffUtil

class ItemComparator<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
