/*
 * Adapts the generated ItemVillageSubscriptionBinding.inflate to a function that
 * SubscriptionItemFactory passes as VillageSubscriptionBindingInflater::invoke when creating view
 * holders.
 */
package app.village

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemVillageSubscriptionBinding

internal object VillageSubscriptionBindingInflater {
    operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemVillageSubscriptionBinding = ItemVillageSubscriptionBinding.inflate(inflater, parent, attachToParent)
}
