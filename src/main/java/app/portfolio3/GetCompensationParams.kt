/*
 * Identifies the project whose compensation amount the lookup use cases return.
 */
package app.portfolio3

import usecase.Params

data class GetCompensationParams(
    val projectUuid: String
) : Params
