/*
 * View action carrying a PaymentEntry list, an InvoiceListItem list and a flag saying whether any
 * invoice is unpaid.
 */
package app.payments

import app.invoices.InvoiceListItem
import app.invoices.PaymentEntry
import app.ui.base.BaseViewModel

data class SetInvoicesAndHistoryData(
    val invoices: List<PaymentEntry>,
    val paymentHistory: List<InvoiceListItem>,
    val isAnyInvoiceUnpaid: Boolean
) : BaseViewModel.ViewAction
