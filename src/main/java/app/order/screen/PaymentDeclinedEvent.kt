/*
 * Singleton view effect for a declined payment: equality is by type, and toString returns a fixed
 * label.
 */
package app.order.screen

import app.ui.base.BaseViewModel

object PaymentDeclinedEvent : BaseViewModel.ViewEffect {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PaymentDeclinedEvent
    }

    override fun hashCode(): Int = 485217325

    override fun toString(): String = "ShowPaymentHasDeclinedError"
}
