package app.order.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemOrderSummaryBinding

/**
 * Delegates to the generated ItemOrderSummaryBinding.inflate, so it can be passed as a factory.
 */
object ItemOrderSummaryInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderSummaryBinding by ItemOrderSummaryBinding::inflate
