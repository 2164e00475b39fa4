package order

import app.offers2.RecyclerOffer
import order.model.OrderInfo

/**
 * One SIM in the cart: the offer it was chosen from and the order built for it.
 */
data class OrderData(
    val offer: RecyclerOffer,
    val orderInfo: OrderInfo
)
