package app.domain.addons

/**
 * The [ChangeAddonParams] of the village map's subscribe from a pager card: always with a forest
 * project's add-on (no add-on type), [addAction] true to subscribe, on the main SIM [simToUse].
 */
fun AddonActionParams(
    addAction: Boolean,
    subscriptionId: String,
    price: Double,
    itemName: String,
    screen: String,
    simToUse: String
): ChangeAddonParams = ChangeAddonParams(
    isActivation = addAction,
    customerProductUuid = simToUse,
    optionUuid = subscriptionId,
    name = itemName,
    price = price,
    type = null,
    screenNameForAnalytics = screen
)
