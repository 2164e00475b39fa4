package app.itsme2

import app.domain.common.Params

/**
 * Input for an ItsMe login, passed as-is to the login call.
 */
data class ItsMeDataParams(
    val itsMeCode: String,
    val areNotificationsEnabled: Boolean,
    val batteryCapacity: Long
) : Params
