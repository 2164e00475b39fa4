/*
 * Creates addon row view holders by inflating through ItemAddonInflater; every view type gets the
 * same addon holder.
 */
package app.cards.ui

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

data object AddonViewHolderFactory:Function2<ViewGroup,
    Int,BindingAdapter.BindingViewHolder<*>>
{
    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<*> = parent.createBindingViewHolder(ItemAddonInflater)

}
