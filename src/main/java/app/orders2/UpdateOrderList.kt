/*
 * Carries the full order list to display. The fragment also closes when exactly one order is left.
 */
package app.orders2

import app.ui.base.BaseViewModel.ViewAction

data class UpdateOrderList(
    val orders: List<RecycleOrderSim>
) : ViewAction
