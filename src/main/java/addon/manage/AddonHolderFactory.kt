/*
 * Creates binding view holders for addon rows by inflating through AddonBindingInflater, and
 * ignores the view type.
 */
package addon.manage

import android.view.ViewGroup
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.base.createBindingViewHolder

internal object AddonHolderFactory : (ViewGroup, Int) -> BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int) =
        parent.createBindingViewHolder(inflater = AddonBindingInflater)
}
