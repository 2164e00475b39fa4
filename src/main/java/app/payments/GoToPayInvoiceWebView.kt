package app.payments

import app.ui.base.BaseViewModel

/**
 * Show payment webview screen
 */
data class GoToPayInvoiceWebView(
    val invoiceSecret: String,
    val invoiceNumber: String,
    val createdInvoiceDate: String,
    val invoiceAmount: Double
) : BaseViewModel.ViewEffect
