/*
 * Event raised when delete is tapped for an order. It carries the order id and the list position,
 * and both values take part in equality and the hash.
 */
package app.orders2

import app.ui.base.BaseViewModel

class DeleteClicked(val position: Int, val orderId: Long) : BaseViewModel.ViewEvent {

    override fun toString(): String {
        return "DeleteClicked(orderId=$orderId, position=$position)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteClicked) return false

        if (orderId != other.orderId) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // position is an Int, so it is added to the hash directly.
        result = 31 * result + position
        return result
    }
}
