/*
 * Immutable pager row for one addon of one project, with its category, price and the user's
 * subscribed, can-subscribe, pending and secondary-user flags.
 */
package app.village

import app.types.PlaceType
import app.ui.base.Identifiable

data class RecyclerVillageMapItem(
    override val id: Long,
    val subscriptionId: String,
    val title: String,
    val shortDescription: String,
    val fullDescription: String,
    val price: Double,
    val isSubscribed: Boolean,
    val canSubscribe: Boolean,
    val category: PlaceType,
    val imageUrl: String,
    val mainSimUuid: String?,
    val isSecondaryUser: Boolean,
    val isPending: Boolean,
) : Identifiable
