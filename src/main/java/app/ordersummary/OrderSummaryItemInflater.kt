/*
 * Inflates the price-row binding for the view-holder helper; the parent must not be null, because
 * a null root throws at the !! check.
 */
package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderSummaryBinding

object OrderSummaryItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> OrderSummaryBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean): OrderSummaryBinding =
        OrderSummaryBinding.inflate(inflater, root!!, attachToParent)
}
