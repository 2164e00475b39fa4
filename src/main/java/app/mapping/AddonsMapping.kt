/*
 * Turns add-on responses into list items and, for a SIM, marks each item with its state.
 * applyAddons splits by type and fills defaults, then toAddons copies each item with freshly
 * computed flags. Village add-ons become forest subscriptions without a type, while all other
 * add-ons keep a type and a compensation.
 */
package app.mapping

import addons2.Addon
import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import com.ralrolix.undo.core.models.responses.AddonsResponse
import ids.IdGenerator

/**
 * The add-ons of a product or an order as list items: village add-ons become forest
 * subscriptions, the others add-ons typed by their product type. Those of an order (fromOrder)
 * count as selected.
 */
fun List<AddonsResponse.Addon>.applyAddons(fromOrder: Boolean): List<Addon> = map { addon ->
    val id = addon.externalId ?: IdGenerator.next()
    // Missing details give an empty description instead of null.
    val description = addon.internalDetails?.shortDesc.orEmpty()
    // The activation price wins over the price in the details, and with neither the price is 0.0;
    // for example, a null activationPrice with a details price of 4.5 gives 4.5.
    val price = addon.activationPrice ?: addon.internalDetails?.price ?: 0.0
    // Null details give a null type, so such an add-on falls to the else branch and becomes a
    // RecycleAddon of type UNKNOWN.
    when (addon.internalDetails?.type) {
        AddonsResponse.AddonType.VILLAGE_PRODUCT -> RecyclerForestSubscription(
            id, addon.name.orEmpty(), description, price, fromOrder, false, false, addon.uuid.orEmpty(), 0
        )
        else -> RecycleAddon(
            id, addon.uuid.orEmpty(), addon.name.orEmpty(), description, price,
            addon.internalDetails?.compensation ?: 0.0, fromOrder, false, false,
            when (addon.internalDetails?.type) {
                AddonsResponse.AddonType.TELECOM_PRODUCT -> RecycleAddon.AddonType.TELECOM
                AddonsResponse.AddonType.PROJECT_PRODUCT -> RecycleAddon.AddonType.OFFSET
                else -> RecycleAddon.AddonType.UNKNOWN
            },
            0
        )
    }
}

/**
 * Every flag is recomputed from the lists, so membership by uuid replaces the selection
 * applyAddons set. An add-on without a uuid carries the empty string and matches only if a list
 * holds that string. Item kinds other than the two shown pass through unchanged.
 */
object AddonsMapping {
    /**
     * The add-ons as list items (see applyAddons), each marked as the SIM has it: activated
     * (its uuid among the SIM's options), pending (its uuid among the pending add-ons), or
     * incompatible with the SIM's offer (its external id listed there).
     */
    fun toAddons(
        response: List<AddonsResponse.Addon>,
        activatedAddons: List<String> = emptyList(),
        pendingAddons: List<String> = emptyList(),
        incompatibleAddons: List<Long> = emptyList(),
    ): List<Addon> = response.applyAddons(fromOrder = false).map { addon ->
        when (addon) {
            is RecycleAddon -> addon.copy(
                isSelected = addon.uuid in activatedAddons,
                isPending = addon.uuid in pendingAddons,
                isIncompatible = addon.id in incompatibleAddons,
            )
            is RecyclerForestSubscription -> addon.copy(
                isSelected = addon.uuid in activatedAddons,
                isPending = addon.uuid in pendingAddons,
                isIncompatible = addon.id in incompatibleAddons,
            )
            else -> addon
        }
    }
}
