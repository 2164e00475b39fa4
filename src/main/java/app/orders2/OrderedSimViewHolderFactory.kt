/*
 * Builds the row holders for the order list by inflating ItemOrderedSimBinding into the parent.
 * viewType is ignored, so every row gets this layout.
 */
package app.orders2

import android.view.ViewGroup
import app.binding.ItemOrderedSimBinding
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

object OrderedSimViewHolderFactory : (ViewGroup, Int) -> BindingViewHolder<*> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return parent.createBindingViewHolder(ItemOrderedSimBinding::inflate)
    }

}
