package order

import app.offers2.RecyclerOffer
import kotlinx.coroutines.flow.MutableStateFlow
import order.model.OrderInfo

/**
 * The cart: the SIMs being ordered, in the order they were added. It lives in the Koin scope named
 * after this class, so every screen of the order flow shares one cart.
 */
class OrderRepository {

    val orders = MutableStateFlow(mutableListOf<OrderData>())

    /** The order being edited, if any. */
    var selectedOrderId: Long? = null

    /** How many SIMs the cart holds. */
    val state: Int
        get() = orders.value.size

    fun add(offer: RecyclerOffer, item: OrderInfo) {
        orders.value = (orders.value + OrderData(offer, item)).toMutableList()
    }

    fun orderInfos(): ArrayList<OrderInfo> = ArrayList(orders.value.map { it.orderInfo })

    fun findOrderData(orderId: Long): OrderData? = orders.value.firstOrNull { it.orderInfo.id == orderId }

    fun deleteOrder(orderId: Long) {
        orders.value = orders.value.filterNot { it.orderInfo.id == orderId }.toMutableList()
    }

    fun clear() {
        orders.value = mutableListOf()
        selectedOrderId = null
    }
}
