/*
 * Carries the products to order and whether they are for an additional SIM.
 */
package app.orders

import order.model.OrderInfo
import usecase.Params

data class CreateOrderParams(
    val products: List<OrderInfo>,
    val isAdditionalSim: Boolean,
) : Params
