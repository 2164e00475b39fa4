/*
 * View effect holding an invoice secret and order info, compared by value.
 */
package app.order.screen

import app.ui.base.BaseViewModel
import order.model.OrderInfo

data class GoToPayPrepaymentWebView(
    val invoiceSecret: String,
    val orderInfo: OrderInfo
) : BaseViewModel.ViewEffect
