/*
 * Inflates AddonItemBinding from the given inflater, parent and attach flag, and
 * AddonViewHolderFactory passes it to createBindingViewHolder.
 */
package app.order2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddonItemBinding

object AddonItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> AddonItemBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ) = AddonItemBinding.inflate(p0, p1, p2)
}
