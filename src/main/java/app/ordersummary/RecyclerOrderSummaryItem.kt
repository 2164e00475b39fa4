/*
 * A summary list row holding its SIM line items and an optional shipping price.
 */
package app.ordersummary

import app.ui.base.Identifiable

data class RecyclerOrderSummaryItem(
    override val id: Long,
    val isSingleSim: Boolean,
    val shippingPrice: Double?,
    val simOrderItems: List<RecyclerSimOrderItem>,
) : Identifiable
