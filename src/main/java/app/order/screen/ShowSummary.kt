/*
 * A view action carrying the summary rows, an optional shipping price, the total price and whether
 * the order is prepaid.
 */
package app.order.screen

import app.ordersummary.RecyclerOrderSummaryItem
import app.ui.base.BaseViewModel

data class ShowSummary(
    val summary: List<RecyclerOrderSummaryItem>,
    val shippingPrice: Double?,
    val totalPrice: Double,
    val isPrepayment: Boolean
) : BaseViewModel.ViewAction
