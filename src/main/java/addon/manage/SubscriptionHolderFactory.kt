/*
 * Creates view holders for subscription rows through SubscriptionBindingInflater and ignores the
 * requested view type.
 */
package addon.manage

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

internal object SubscriptionHolderFactory : (ViewGroup, Int) -> BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int) =
        parent.createBindingViewHolder(inflater = SubscriptionBindingInflater)
}
