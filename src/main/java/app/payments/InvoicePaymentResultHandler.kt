package app.payments

import app.data.Result
import app.invoices.PaymentEntry

class InvoicePaymentResultHandler(private val viewModel: PaymentsViewModel) :
    (Result<List<PaymentEntry>>) -> Unit {
    override fun invoke(result: Result<List<PaymentEntry>>) {
        // Errors go to the error handler, success to the history handler; exactly one runs.
        result.fold(PaymentHistoryErrorHandler(viewModel), HistoryInvoicesHandler(viewModel))
    }

}
