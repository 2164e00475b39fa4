/*
 * Parameter for ZenreNixUseCase: a UUID plus a refurbished flag that defaults to false.
 */
package app.wearables

import usecase.Params

data class ZenreNixParams(
    val uuId: String,
    val hasRefurbished: Boolean = false
) : Params
