/*
 * Parameters for sending battery level, charging state, note and Unix time, with a receiver flag.
 */
package app.battery2

import usecase.Params

data class SendChargingStatusParams(
    val batteryLevel: Int,
    val isCharging: Boolean,
    val note: String,
    val unixTime: Long,
    val isReceiver: Boolean = false,
) : Params
