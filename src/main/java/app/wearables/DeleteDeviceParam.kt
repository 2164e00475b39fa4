package app.wearables

import domain.Params

/**
 * Identifies the wearable to remove by its uuid.
 */
data class DeleteDeviceParam(
    val wearableUuid: String
) : Params
