package app.domain.addons

import addons2.RecycleAddon

/**
 * The [ChangeAddonParams] of the add-ons screen's AddonActionRunner ([ChangeAddonUseCase]): the
 * SIM, the add-on's uuid, name and price, its type (null for a forest subscription) and the screen
 * named in analytics.
 */
fun AddonActionParams(
    isActivation: Boolean,
    simUuid: String,
    receivedAddonUuid: String,
    receivedAddonName: String,
    receivedAddonPrice: Double,
    receivedAddonType: RecycleAddon.AddonType?,
    screenName: String
): ChangeAddonParams = ChangeAddonParams(
    isActivation = isActivation,
    customerProductUuid = simUuid,
    optionUuid = receivedAddonUuid,
    name = receivedAddonName,
    price = receivedAddonPrice,
    type = receivedAddonType,
    screenNameForAnalytics = screenName
)
