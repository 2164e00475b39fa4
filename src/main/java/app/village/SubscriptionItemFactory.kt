package app.village

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

internal object SubscriptionItemFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    // The view type is ignored: every item uses the same layout.
    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<*> =
        parent.createBindingViewHolder(VillageSubscriptionBindingInflater::invoke)

}
