/*
 * Keeps the cart entries in a StateFlow, each identified by its order id. Every change builds a
 * new list and assigns it, instead of mutating the current list.
 */
package order

import app.offers2.RecyclerOffer
import kotlinx.coroutines.flow.MutableStateFlow
import order.model.OrderInfo

/**
 * The cart: the SIMs being ordered, in the order they were added. It lives in the Koin scope named
 * after this class, so every screen of the order flow shares one cart.
 */
class OrderRepository {

    /**
     * Never mutate the held list in place: StateFlow emits only when an unequal value is assigned.
     */
    val orders = MutableStateFlow(mutableListOf<OrderData>())

    /**
     * How many more SIMs the customer may order; "add one more" shows while the cart holds fewer.
     */
    var pending: Int = 0

    /** The order being edited, if any. */
    var selectedOrderId: Long? = null

    /** How many SIMs the cart holds. */
    val state: Int
        get() = orders.value.size

    /**
     * Adds the SIM, or replaces the one with the same id in its place, so the screens can write the
     * SIM they show again and again.
     */
    fun add(offer: RecyclerOffer, item: OrderInfo) {
        val data = OrderData(offer, item)
        // Example: with ids 1 and 2 in the cart, adding id 2 replaces the second entry and the
        // size stays 2, while adding id 3 appends it.
        val index = orders.value.indexOfFirst { it.orderInfo.id == item.id }
        orders.value = orders.value.toMutableList().apply { if (index == -1) add(data) else set(index, data) }
    }

    fun orderInfos(): ArrayList<OrderInfo> = ArrayList(orders.value.map { it.orderInfo })

    fun findOrderData(orderId: Long): OrderData? = orders.value.firstOrNull { it.orderInfo.id == orderId }

    /**
     * Removes every entry with that id; an unknown id leaves the content unchanged.
     */
    fun deleteOrder(orderId: Long) {
        orders.value = orders.value.filterNot { it.orderInfo.id == orderId }.toMutableList()
    }

    fun clear() {
        // Resets the selection together with the list.
        orders.value = mutableListOf()
        selectedOrderId = null
    }
}
