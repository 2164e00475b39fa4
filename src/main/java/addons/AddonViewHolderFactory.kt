/*
 * Creates the view holder for every addon row from ItemAddonBindingInflater; the view type is
 * ignored, so the list has a single row layout.
 */
package addons

import android.view.ViewGroup
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

internal object AddonViewHolderFactory : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int): BindingAdapter.BindingViewHolder<*> =
        parent.createBindingViewHolder(
            inflater = ItemAddonBindingInflater
        )
}
