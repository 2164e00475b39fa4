/*
 * DiffUtil callback over two lists that the caller fills before computing the diff. oldItems and
 * newItems give the sizes, and positions index into them. Items match by id, and their contents
 * are compared with equals. The lists must not change while the diff runs, or the positions no
 * longer fit.
 */
package app.ui.base

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Identifiable> : DiffUtil.Callback() {

    val oldItems: ArrayList<T> = ArrayList()
    val newItems: ArrayList<T> = ArrayList()

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldItems[oldPosition].id == newItems[newPosition].id
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldItems[oldPosition] == newItems[newPosition]
    }
}
