/*
 * One-time view effect that hands the full data of the order to edit to the view. Equality and
 * hashing both delegate entirely to orderData.
 */
package app.orders2

import order.OrderData
import app.ui.base.BaseViewModel

class EditOrder(val orderData: OrderData) : BaseViewModel.ViewEffect {

    override fun toString(): String {
        return "EditOrder(orderData=$orderData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditOrder) return false

        if (orderData != other.orderData) return false

        return true
    }

    override fun hashCode(): Int {
        return orderData.hashCode()
    }
}
