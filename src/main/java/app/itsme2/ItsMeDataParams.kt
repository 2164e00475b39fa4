/*
 * Input for ItsMeLoginUseCase: the code and two device values passed on to login.
 */
package app.itsme2

import usecase.Params

data class ItsMeDataParams(
    val itsMeCode: String,
    val areNotificationsEnabled: Boolean,
    val batteryCapacity: Long
) : Params
