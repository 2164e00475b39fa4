/*
 * Handles a loaded payment history: it resets view model state and stores the list. It then posts
 * one action that combines the list with the view model's current invoices and a flag set when any
 * to-pay invoice is overdue.
 */
package app.payments

import app.invoices.InvoiceListItem
import app.invoices.PaymentEntry

class HistoryInvoicesHandler(private val viewModel: PaymentsViewModel) : (List<InvoiceListItem>) -> Unit {
    override fun invoke(historyInvoices: List<InvoiceListItem>) = with(viewModel) {
        resetState()
        paymentHistory = historyInvoices
        postAction(
            SetInvoicesAndHistoryData(
                invoices = invoices,
                paymentHistory = paymentHistory,
                isAnyInvoiceUnpaid = invoices.filterIsInstance<PaymentEntry.ToPayPayment>().any { it.isOverdue })
        )
    }
}
