/*
 * Adapts AddonItemBinding.inflate to a three-argument function, so createBindingViewHolder can
 * take it as the row inflater.
 */
package app.order2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddonItemBinding

internal object AddonBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, AddonItemBinding> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): AddonItemBinding {
        return AddonItemBinding.inflate(p0, p1, p2)
    }
}
