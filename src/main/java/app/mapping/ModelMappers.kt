/*
 * Maps network responses and in-app order state into picker, offer, order summary, usage and
 * request models. Each function is a standalone list transform with defaults for missing fields.
 * Several draw ids from IdGenerator, so the order in which items are built decides which ids they
 * get.
 */
package app.mapping

import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import app.offers2.OfferLabel
import app.offers2.RecyclerOffer
import app.offers2.SelectionState
import app.orders.CreateOrderParams
import app.orders2.RecycleOrderSim
import app.ordersummary.RecyclerOrderSummaryItem
import app.ordersummary.RecyclerSimOrderItem
import app.picker.PickerItem
import app.portin.PortInData
import app.usecases.common.SpendingLimit
import com.ralrolix.undo.core.models.requests.CreateOrderRequest
import com.ralrolix.undo.core.models.responses.AddonsResponse
import com.ralrolix.undo.core.models.responses.OffersResponse
import com.ralrolix.undo.core.models.responses.SpendingLimitResponse
import ids.IdGenerator
import order.model.OrderInfo
import order.model.OrderItemInfo
import order.model.OrderPortIn
import kotlin.math.roundToInt

/**
 * canShow is true only when the response flag equals exactly 1; any other value hides the limit.
 */
fun List<SpendingLimitResponse.LimitResponse>.toSpendingLimits(): ArrayList<SpendingLimit> {
    val list = ArrayList<SpendingLimit>(this.size)

    for (r in this) {
        list += SpendingLimit(
            externalId = r.externalId,
            uuid = r.uuid,
            text = r.value,
            canShow = r.canShow == 1,
        )
    }

    return list
}

/**
 * Capacity is the count of selected addons; unselected ones are skipped and the rest keep their
 * input order.
 */
fun List<RecycleAddon>.toAddonItems() = ArrayList<OrderItemInfo>(
    this.filter { addon -> addon.isSelected }.size
).apply {
    this@toAddonItems.forEach { recycler ->
        if (recycler.isSelected) {
            val orderAddonItem = OrderItemInfo(
                title = recycler.name,
                price = recycler.price,
                uuid = recycler.uuid,
                type = when (recycler.type) {
                    // UNKNOWN becomes OTHER, and because this when is an expression, any new addon
                    // type must be mapped here before the code compiles.
                    RecycleAddon.AddonType.TELECOM -> OrderItemInfo.OrderItemType.ADDON_TELECOM
                    RecycleAddon.AddonType.OFFSET -> OrderItemInfo.OrderItemType.ADDON_OFFSET
                    RecycleAddon.AddonType.UNKNOWN -> OrderItemInfo.OrderItemType.OTHER
                }
            )
            add(orderAddonItem)
        }
    }
}

/**
 * Same filtering as toAddonItems, but every selected subscription is typed ADDON_FOREST.
 */
fun List<RecyclerForestSubscription>.toForestAddons() = ArrayList<OrderItemInfo>(
    this.filter { forest -> forest.isSelected }.size
).apply {
    this@toForestAddons.forEach { recycler ->
        if (recycler.isSelected) {
            val orderAddonItem = OrderItemInfo(
                title = recycler.name,
                price = recycler.price,
                uuid = recycler.uuid,
                type = OrderItemInfo.OrderItemType.ADDON_FOREST
            )
            add(orderAddonItem)
        }
    }
}

/**
 * Per order, ids are drawn in the order summary row, offer item, then addon items.
 */
fun List<OrderInfo>.toPlanItems() = ArrayList<RecyclerOrderSummaryItem>(this.size).also { list ->
    this.forEachIndexed { index, order ->
        val externalId = IdGenerator.next()
        // isSingleSim depends on the list holding exactly one order, not on the order itself, so
        // every row gets the same value.
        val isSim = this.size == 1
        val simPrice = order.shipping?.price

        // The offer item gets its id before the addon items
        val offerItems = listOf(
            RecyclerSimOrderItem(
                id = IdGenerator.next(),
                title = order.offer.title,
                price = order.offer.price
            )
        )

        // Addon items come first and the offer item is appended last, though its id was drawn
        // earlier.
        val orderRecycle = RecyclerOrderSummaryItem(
            id = externalId,
            isSingleSim = isSim,
            shippingPrice = simPrice,
            simOrderItems = order.addons.map { addon ->
                RecyclerSimOrderItem(
                    id = IdGenerator.next(),
                    title = addon.title,
                    price = addon.price,
                )
            } + offerItems
        )

        list += orderRecycle
    }
}

/**
 * Hidden limits are dropped unless they are the one currently in use, so the picker still shows
 * the active choice.
 */
fun List<SpendingLimit>.toSelectedLimits(currentLimitUuid: String) = filter { spendingLimit ->
    spendingLimit.canShow || spendingLimit.uuid == currentLimitUuid
}.map { spendingLimit ->
    PickerItem(
        id = spendingLimit.externalId,
        text = spendingLimit.text,
        uuid = spendingLimit.uuid
    )
}

/**
 * One request product per order product; addons are deduplicated by equality, blank uuids dropped,
 * and the terms flag is sent negated.
 */
internal fun CreateOrderParams.toCreateOrderRequest(
    address: String,
    terms: Boolean,
) = CreateOrderRequest(
    products.map { product ->
        CreateOrderRequest.OrderProduct(
            product.offer.uuid,
            product.addons.toSet().filter { it.uuid.isNotEmpty() }.map { it.uuid },
            when (product.shipping) {
                // No shipping means an eSIM, while any shipping value, even free, selects a
                // physical SIM; port-in numbers keep only digits, so "079 123" is sent as
                // "079123".
                null -> CreateOrderRequest.EOrderProductSimType.E_SIM.type
                else -> CreateOrderRequest.EOrderProductSimType.P_SIM.type
            },
            product.portIn?.let { portIn ->
                CreateOrderRequest.OrderPortIn(
                    portIn.subscriptionType.type,
                    portIn.operator,
                    address,
                    portIn.customerOrIccidNumber.filter { it.isDigit() },
                    portIn.phone.filter { it.isDigit() },
                )
            },
            product.creditLimitUuid,
            product.languageId,
            terms.not()
        )
    }
)

/**
 * Alias of toOrderPortIn.
 */
fun PortInData.mapToPortInInfo() = toOrderPortIn()

/**
 * Prepaid subscriptions are identified by ICCID, all other types by customer number.
 */
fun PortInData.toOrderPortIn() = OrderPortIn(
    operatorName,
    if (currentSubscriptionType == CreateOrderRequest.EOrderProductPortInOldSubscriptionType.PREPAID) iccidNumber else customerNumber,
    numberToPortIn,
    currentSubscriptionType
)

fun ArrayList<OrderInfo>.toUsageItems(
): ArrayList<RecycleOrderSim> {
    val list = ArrayList<RecycleOrderSim>(size
    )

    // Numbering starts at 1 and follows list order.
    var itemNumber = 0

    forEach { orderInfo ->
        itemNumber += 1

        // The eSIM flag is true when shipping is null; addon titles are joined with the default
        // comma separator, and no addons give null rather than an empty string.
        list.add(
            RecycleOrderSim(
                orderInfo.id,
                itemNumber,

                orderInfo.tariffName,
                orderInfo.gigabytes,
                orderInfo.minutes,
                orderInfo.sms,

                orderInfo.kilograms,
                orderInfo.trees,

                orderInfo.shipping == null,
                orderInfo.portIn?.phone,
                if (orderInfo.addons.isNotEmpty()) orderInfo.addons.joinToString(transform = AddonKeySelector) else null,
                orderInfo.shortDesc,
                orderInfo.offer.isTariffMarked
            )
        )
    }
return list
}

/**
 * Builds one offer per response, then keeps only offers that are not old or whose uuid matches
 * offerUuid, so an old but selected offer stays visible.
 */
fun List<OffersResponse.Response>.toOfferItems(
    offerUuid: String?,
) = map { i ->
    var result: OfferLabel? = null

    // A label exists only for non-blank text, and a missing type defaults to NO_EFFECTS.
    val descLabel = i.internalDetails.labelText
        .takeIf { it.isNullOrBlank() == false }

    if (descLabel != null) {
        val typeLabel = i.internalDetails.labelType
            ?: AddonsResponse.LabelType.NO_EFFECTS

        result = when (typeLabel) {
            AddonsResponse.LabelType.NO_EFFECTS ->
                OfferLabel.NoEffects(descLabel)

            AddonsResponse.LabelType.STRONG ->
                OfferLabel.Strong(descLabel)
        }
    }

    var dataAmount = 0
    var mins = 0
    var sms = 0

    // Unlimited options count as 10 000
    i.options?.forEach { r ->
        val amount = if (r.option.isUnlimited) 10_000 else r.option.amount
        // Only DATA, VOICE_NATIONAL and SMS are read, and a repeated type keeps its last amount;
        // unlimited DATA with 500 SMS gives 10000, 0 and 500.
        when (r.option.type.value) {
            "DATA" -> dataAmount = amount
            "VOICE_NATIONAL" -> mins = amount
            "SMS" -> sms = amount
        }
    }

    // Missing numbers default to zero and missing texts to empty, and co2 is rounded to the
    // nearest integer.
    RecyclerOffer(
        i.externalID ?: IdGenerator.next(),
        i.offerUUID ?: "",
        i.name ?: "",

        dataAmount,
        mins,
        sms,

        i.internalDetails.co2?.roundToInt() ?: 0,
        i.internalDetails.speedIn ?: 0,

        i.activationPrice ?: 0.0,
        10.00,

        when {
            // A null offerUuid never selects an offer, even one whose own uuid is null.
            offerUuid != null && offerUuid == i.offerUUID ->
                SelectionState.SELECTED

            else ->
                SelectionState.NOT_SELECTED
        },

        i.internalDetails.contractClause ?: "",
        result,
        i.incompatibleIds ?: listOf(),
        i.internalDetails.isFeatured ?: false,
        i.internalDetails.isOld ?: false
    )
}.filter { r ->
    r.uuid == offerUuid || !r.isOld
}
