package app.orders

/**
 * Returned only when the created order has a non-blank uuid.
 */
internal data class CreateOrderResult(
    val orderUuid: String,
)
