/*
 * Carries the order UUIDs that StartDeliveryUseCase starts delivery for, one call each.
 */
package delivery

import usecase.Params

data class StartDeliveryParams(
    val orderUuids: List<String>
) : Params
