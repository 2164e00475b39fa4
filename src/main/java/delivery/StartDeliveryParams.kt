package delivery

import domain.Params

/**
 * An empty list starts nothing but still clears the customer cache.
 */
data class StartDeliveryParams(
    val orderUuids: List<String>
) : Params
