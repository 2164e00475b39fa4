/*
 * Event raised when editing is requested for an order. Instances with the same orderId are equal,
 * and the hash is that id's own hash.
 */
package app.orders2

import app.ui.base.BaseViewModel

class EditClicked(val orderId: Long) : BaseViewModel.ViewEvent {

    override fun toString(): String {
        return "EditClicked(orderId=$orderId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditClicked) return false

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }
}
