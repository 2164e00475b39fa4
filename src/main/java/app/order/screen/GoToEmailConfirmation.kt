package app.order.screen

import app.ui.base.BaseViewModel
import order.model.OrderInfo

/**
 * Navigate to the Email confirmation screen.
 *
 * @param orderInfo order details data
 */
data class GoToEmailConfirmation(val orderInfo: OrderInfo) : BaseViewModel.ViewEffect
