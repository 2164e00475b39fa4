package app.village

import android.view.ViewGroup
import app.ui.base.createBindingViewHolder

internal object SubscriptionItemFactory {
    // The view type is ignored: every item uses the same layout.
    operator fun invoke(parent: ViewGroup, viewType: Int) =
        parent.createBindingViewHolder(VillageSubscriptionBindingInflater::invoke)

}
