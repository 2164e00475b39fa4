package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding

/**
 * Creates a [BindingAdapter] with a uniform view type (all items share one layout).
 *
 * @param items Initial list of data items.
 * @param createViewHolder Called by RecyclerView when a new VH is needed.
 *                         Use [ViewGroup.createBindingViewHolder] for a concise idiom.
 * @param bindViewHolder Called when data is bound to a VH, with the item and its position.
 * @see [BindingAdapter]
 * @see [createAdapterWithItemType]
 * @see [createBindingViewHolder]
 */
inline fun <T : Identifiable, VH : RecyclerView.ViewHolder> createAdapter(
    items: List<T>,
    noinline createViewHolder: (parent: ViewGroup, viewType: Int) -> VH,
    noinline bindViewHolder: (holder: VH, item: T, position: Int) -> Unit
) = BindingAdapter(items, createViewHolder, bindViewHolder)

/**
 * [createAdapter] with the items as receiver.
 */
@JvmName("createAdapterOf")
inline fun <T : Identifiable, VH : RecyclerView.ViewHolder> List<T>.createAdapter(
    noinline createViewHolder: (parent: ViewGroup, viewType: Int) -> VH,
    noinline bindViewHolder: (holder: VH, item: T, position: Int) -> Unit
) = createAdapter(this, createViewHolder, bindViewHolder)

/**
 * Creates a [BindingAdapter] with multiple view types.
 * The [getItemType] lambda tells the adapter which view type to use for each item.
 *
 * @see [createAdapter]
 * @see [BindingAdapter.getItemViewType]
 */
inline fun <T : Identifiable, VH : RecyclerView.ViewHolder> createAdapterWithItemType(
    items: List<T>,
    noinline createViewHolder: (parent: ViewGroup, viewType: Int) -> VH,
    noinline bindViewHolder: (holder: VH, item: T, position: Int) -> Unit,
    noinline getItemType: (T) -> Int
) = BindingAdapter(items, createViewHolder, bindViewHolder, getItemType)

/**
 * Creates a [BindingAdapter.BindingViewHolder] from a parent ViewGroup and a
 * ViewBinding inflater lambda, inflating with `attachToParent = false`; the parent is never null.
 *
 * ```
 * parent.createBindingViewHolder { inflater, container, attach ->
 *     ItemMyBinding.inflate(inflater, container, attach)
 * }
 * ```
 */
inline fun <T : ViewBinding> ViewGroup.createBindingViewHolder(
    noinline inflater: (inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean) -> T
) = BindingAdapter.BindingViewHolder(this, inflater)

/**
 * [ViewGroup.createBindingViewHolder] with the parent passed first.
 */
@JvmName("createBindingViewHolderFor")
inline fun <T : ViewBinding> createBindingViewHolder(
    parent: ViewGroup,
    noinline inflater: (inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean) -> T
) = parent.createBindingViewHolder(inflater)

/**
 * Submits a new list of data items to a RecyclerView's [BindingAdapter].
 * If the adapter is not a [BindingAdapter], the call is ignored.
 *
 * @param items The new list replacing the adapter's current list.
 */
fun RecyclerView.setRecyclerItems(items: List<Identifiable>) {
    // Read into a local so the type check and the cast see the same adapter instance.
    val recyclerAdapter = adapter
    if (recyclerAdapter !is BindingAdapter<*, *>) return
    // The item type is erased at runtime, so an adapter built for a narrower item type still
    // passes this cast; a wrong item then fails only where it is used as that type.
    @Suppress("UNCHECKED_CAST")
    val downCastAdapter = recyclerAdapter as BindingAdapter<Identifiable, *>
    // Passing a list whose items do not match the adapter's type is not caught here.
    downCastAdapter.submitList(items)
}

/**
 * Submits a new list of data items to a ViewPager2's [BindingAdapter].
 * If the adapter is not a [BindingAdapter], the call is ignored.
 *
 * @param items The new page list.
 */
fun ViewPager2.setPagerItems(items: List<Identifiable>) {
    // ViewPager2 takes a RecyclerView adapter, so the same BindingAdapter and diff path serve
    // pages.
    val recyclerAdapter = adapter
    if (recyclerAdapter !is BindingAdapter<*, *>) return
    // The same erased cast applies: the page items must match the adapter's item type.
    @Suppress("UNCHECKED_CAST")
    val downCastAdapter = recyclerAdapter as BindingAdapter<Identifiable, *>
    downCastAdapter.submitList(items)
}

/**
 * [RecyclerView.setRecyclerItems] with the list passed first.
 */
@JvmName("setRecyclerItemsOf")
fun setRecyclerItems(recyclerView: RecyclerView, items: List<Identifiable>) = recyclerView.setRecyclerItems(items)
