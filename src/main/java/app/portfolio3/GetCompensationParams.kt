package app.portfolio3

import core.usecase.Params

/**
 * Used as the key into the compensation details map.
 */
data class GetCompensationParams(
    val projectUuid: String
) : Params
