/*
 * Holds the uuid of a newly created order, returned on success.
 */
package app.orders

data class CreateOrderResult(
    val orderUuid: String,
)
