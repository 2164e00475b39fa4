/*
 * Singleton view event for a cancel-order click: any instance of the type is equal, and toString
 * returns a fixed label.
 */
package app.order.screen

import app.ui.base.BaseViewModel

object CancelOrderClickedEvent : BaseViewModel.ViewEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CancelOrderClickedEvent
    }

    override fun hashCode(): Int = -218839928

    override fun toString(): String = "CancelOrderClicked"
}
