/*
 * Input for SIM activation; nsce may be null and is reduced to digits before sending.
 */
package app.sim

import usecase.Params

data class ActivateSimParams(
    val uuid: String,
    val nsce: String?,
    val tariffName: String,
    val isMainSim: Boolean,
) : Params
