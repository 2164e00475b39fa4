/*
 * Creates OrderSimItemBinding view holders for any viewType, and SimListBinder casts holder
 * bindings to that type.
 */
package app.order.screen

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

object SimAdapterFactory : (ViewGroup, Int) -> BindingViewHolder<*> {
    override operator fun invoke(parent: ViewGroup, viewType: Int) =
        parent.createBindingViewHolder(ItemOrderSimInflater)
}
