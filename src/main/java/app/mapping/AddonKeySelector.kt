/*
 * Yields an order item's title, used to join addon names.
 */
package app.mapping

import order.model.OrderItemInfo

object AddonKeySelector : (OrderItemInfo) -> String {
    override fun invoke(item: OrderItemInfo): String {
        return item.title
    }

}
