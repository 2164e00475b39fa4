/*
 * Groups a customer, its checkpoints and the order UUIDs for delivery, which default to none.
 */
package app.usecases.customer

import com.ralrolix.undo.core.models.responses.common.Customer

data class CustomerSettings constructor(
    val customer: Customer,
    val orderUuidsToSendToDelivery: List<String> = emptyList(),
    val checkpoints: CustomerCheckpoints,
)
