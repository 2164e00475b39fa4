package app.order.screen

import app.ui.base.BaseViewModel
import order.model.OrderInfo

/**
 * Navigation effect to the order-placed screen, used while the order is still processing.
 * [orders] are the SIMs the order holds.
 */
data class GoToOrderIsPlaced(val orderInfo: OrderInfo, val orders: List<OrderInfo>) : BaseViewModel.ViewEffect
