/*
 * Parameter holding the UUID of the wearable that a delete request targets.
 */
package app.wearables

import usecase.Params

data class DeleteDeviceParam(
    val wearableUuid: String
) : Params
