/*
 * Wraps ItemForestSubscriptionBinding.inflate as a function object, so it can be passed where an
 * inflater function is expected, as createBindingViewHolder does.
 */
package addon.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemForestSubscriptionBinding

object ItemForestSubscriptionInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemForestSubscriptionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemForestSubscriptionBinding =
        ItemForestSubscriptionBinding.inflate(inflater, parent, attachToRoot)
}
