/*
 * Creates view holders under parent from AddonItemInflater, so their binding is the
 * AddonItemBinding that SubscriptionBinder casts to.
 */
package app.order2

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

object AddonViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, p2: Int): BindingAdapter.BindingViewHolder<*> {
        return parent.createBindingViewHolder(AddonItemInflater)
    }
}
