package app.util

import app.ordersummary.RecyclerOrderSummaryItem

/** What the summarised SIMs cost together: every price line and every shipping price. */
val List<RecyclerOrderSummaryItem>.totalPrice: Double
    get() = sumOf { item -> item.simOrderItems.sumOf { it.price } + (item.shippingPrice ?: 0.0) }

/** The shipping price of the summarised SIMs together, or null when none is shipped. */
val List<RecyclerOrderSummaryItem>.shippingPrice: Double?
    get() = mapNotNull { it.shippingPrice }.takeIf { it.isNotEmpty() }?.sum()
