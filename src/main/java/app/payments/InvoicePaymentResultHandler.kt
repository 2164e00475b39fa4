/*
 * Routes a history load result: errors go to PaymentHistoryErrorHandler and the item list goes to
 * HistoryInvoicesHandler, both built around the same view model.
 */
package app.payments

import domain.Result
import app.invoices.InvoiceListItem
import domain.AppError

class InvoicePaymentResultHandler(private val viewModel: PaymentsViewModel) :
    (Result<AppError, List<InvoiceListItem>>) -> Unit {
    override fun invoke(result: Result<AppError, List<InvoiceListItem>>) {
        result.fold(PaymentHistoryErrorHandler(viewModel), HistoryInvoicesHandler(viewModel))
    }

}
