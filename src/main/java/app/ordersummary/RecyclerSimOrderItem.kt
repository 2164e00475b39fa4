/*
 * One titled, priced line shown inside an order summary row.
 */
package app.ordersummary

import app.ui.base.Identifiable

data class RecyclerSimOrderItem(
    override val id: Long,
    val title: String,
    val price: Double,
) : Identifiable
