package app.order2

import app.order2.SimOrderViewModel.OrderAction
import app.order2.SimOrderViewModel.OrderNavigation

/**
 * Keeps the position and count of the given order in the cart up to date; when no cart order
 * matches, the first collected cart order is opened instead.
 */
internal suspend fun SimOrderViewModel.setOrderNumberStateObserver(orderNumber: Long?) {
    cartViewModel.orders.collect {
        val found = if (orderNumber == null) null else cartViewModel.orders.value.find { it.orderInfo.id == orderNumber }
        // indexOf returns -1 when nothing matched, so orderIndex is 1-based and 0 means no cart
        // order has this id or orderNumber was null.
        orderIndex = cartViewModel.orders.value.indexOf(found) + 1
        orderCount = cartViewModel.state
        // Shipping is required only while pending exceeds the current cart count.
        isShippingRequired = (cartViewModel.pending - cartViewModel.state) > 0

        if (orderIndex == 0) {
            // An emptied cart (the order was placed) opens nothing.
            val order = it.firstOrNull() ?: return@collect
            emitViewEffect(OrderNavigation.OfferSelectedNavigation(order.offer, order.orderInfo))
        } else {
            postAction(OrderAction.SimSelectionUpdated(isShippingRequired, orderIndex, orderCount))
        }
    }
}
