/*
 * View event bundling the order info with four boolean flags for the view model to handle.
 */
package app.order.screen

import app.ui.base.BaseViewModel
import order.model.OrderInfo

data class Init(
    val isAdditionalSim: Boolean,
    val isEmailVerified: Boolean,
    val isAnyOrderProductsHasPendingStatus: Boolean,
    val isPrepayment: Boolean,
    val orderInfo: OrderInfo,
) : BaseViewModel.ViewEvent
