package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemOrderSummaryBinding

/**
 * Inflates the price row layout for one SIM's price details list.
 */
object OrderSummaryItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderSummaryBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean): ItemOrderSummaryBinding =
        ItemOrderSummaryBinding.inflate(inflater, root, attachToParent)
}
