/*
 * Inflates ItemForestSubscriptionBinding from the given inflater, parent and attach flag.
 * SubscriptionViewHolderFactory uses it, so AddonBinder's cast matches.
 */
package app.order2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemForestSubscriptionBinding

object SubscriptionItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemForestSubscriptionBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ) = ItemForestSubscriptionBinding.inflate(p0, p1, p2)
}
