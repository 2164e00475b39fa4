package app.order.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderSummaryBinding

/**
 * Delegates to the generated OrderSummaryBinding.inflate, so it can be passed as a factory.
 */
object ItemOrderSummaryInflater : (LayoutInflater, ViewGroup?, Boolean) -> OrderSummaryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderSummaryBinding =
        OrderSummaryBinding.inflate(inflater, parent!!, attachToParent)
}
