package mapper

import order.model.OrderInfo

/**
 * The orders of a placed order, as the placed-order screen keeps them.
 */
fun OrderInfo.toPersonalData(): List<OrderInfo> = listOf(this)
