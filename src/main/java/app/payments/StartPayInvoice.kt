/*
 * View event holding the invoice number, its creation date and the amount to pay.
 */
package app.payments

import app.ui.base.BaseViewModel

data class StartPayInvoice(val invoiceNumber: String, val createdInvoiceDate: String, val invoiceAmount: Double) : BaseViewModel.ViewEvent
