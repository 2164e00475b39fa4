/*
 * Inflates AddonItemBinding with the given inflater, parent and attach flag;
 * AddonViewHolderFactory passes it to createBindingViewHolder.
 */
package addons

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddonItemBinding

internal object ItemAddonBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AddonItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddonItemBinding =
        AddonItemBinding.inflate(inflater, parent, attachToParent)
}
