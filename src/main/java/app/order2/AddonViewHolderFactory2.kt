/*
 * Creates add-on row holders whose binding comes from AddonBindingInflater; viewType is ignored,
 * so every row gets the same layout.
 */
package app.order2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingAdapter
import app.ui.base.createBindingViewHolder

internal object AddonViewHolderFactory2 : (ViewGroup, Int) -> BindingAdapter.BindingViewHolder<out ViewBinding> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<out ViewBinding> {
        return parent.createBindingViewHolder(AddonBindingInflater)
    }
}
