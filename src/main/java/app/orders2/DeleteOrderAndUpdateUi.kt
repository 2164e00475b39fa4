/*
 * Event that asks for the order with the given id to be deleted and the list rebuilt. Two events
 * are equal when their order ids match.
 */
package app.orders2

import app.ui.base.BaseViewModel

class DeleteOrderAndUpdateUi(val orderId: Long) : BaseViewModel.ViewEvent {

    override fun toString(): String {
        return "DeleteOrderAndUpdateUi(orderId=$orderId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteOrderAndUpdateUi) return false

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }
}
