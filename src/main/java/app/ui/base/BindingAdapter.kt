package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A generic [RecyclerView.Adapter] that takes lambdas for view holder creation, binding
 * and view type resolution, and uses [DiffUtil] to apply list updates.
 *
 * @param T The item data type.
 * @param VH The view holder type.
 * @param items Initial list of data items.
 * @param createViewHolder Factory called by RecyclerView when a new VH is needed.
 * @param bindViewHolder Lambda that binds item data to the VH. Receives the VH,
 *                       the item at that position, and the position index.
 * @param getItemType Resolver for the view type of an item. Defaults to [NoItemType].
 * @param diffUtilCallback DiffUtil callback used by [submitList].
 */
class BindingAdapter<T : Identifiable, VH : RecyclerView.ViewHolder>(
    private var items: List<T>,
    private val createViewHolder: (parent: ViewGroup, viewType: Int) -> VH,
    private val bindViewHolder: (holder: VH, item: T, position: Int) -> Unit,
    private val getItemType: (T) -> Int = NoItemType,
    private val diffUtilCallback: ItemDiffCallback<T> = ItemDiffCallback()
) : RecyclerView.Adapter<VH>() {

    override fun getItemCount() = items.size

    /**
     * Resolves the view type for the item at [position] by delegating to [getItemType].
     */
    override fun getItemViewType(position: Int): Int {
        return getItemType.invoke(items[position])
    }

    /**
     * Creates a new view holder via [createViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder.invoke(parent, viewType)
    }

    /**
     * Binds item data to the view holder via [bindViewHolder].
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        bindViewHolder(holder, items[position], position)
    }

    /**
     * A [RecyclerView.ViewHolder] that holds a [ViewBinding] and uses its root as the item view.
     */
    class BindingViewHolder<V : ViewBinding> internal constructor(val binding: V) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflates the binding with the parent's context, without attaching it to the parent.
         */
        constructor(
            parent: ViewGroup,
            inflate: (inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean) -> V
        ) : this(inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Replaces the item list, dispatching the [DiffUtil] result to this adapter.
     *
     * The currently shown items become the callback's old items and the given list
     * becomes its new items before the diff is calculated.
     *
     * @param newItems The new list to display; a copy of it is kept.
     */
    fun submitList(newItems: List<T>) {
        // The list is copied first, so later changes to the caller's list do not alter what the
        // adapter shows.
        val itemsAdd = ArrayList<T>()
        itemsAdd.addAll(newItems)
        // The currently shown items become the callback's old items, so the diff starts from
        // the list last shown.
        diffUtilCallback.oldItems.clear()
        diffUtilCallback.oldItems.addAll(items)
        // The new items must be in place before the diff runs, or DiffUtil would compare against
        // the stale list.
        diffUtilCallback.newItems.clear()
        diffUtilCallback.newItems.addAll(itemsAdd)
        // The diff is calculated on the calling thread and dispatched directly to this adapter, so
        // this must run on the main thread.
        val calculateDiff = DiffUtil.calculateDiff(diffUtilCallback)
        calculateDiff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        // The lock is taken on the list being replaced, so the next call locks on a different
        // object.
        synchronized(items) {
            items = itemsAdd
        }
    }
}
