/*
 * A view effect that opens the order-confirmed screen for the given order.
 */
package app.order.screen

import app.ui.base.BaseViewModel
import order.model.OrderInfo

data class GoToOrderIsConfirmed(val orderInfo: OrderInfo) : BaseViewModel.ViewEffect
