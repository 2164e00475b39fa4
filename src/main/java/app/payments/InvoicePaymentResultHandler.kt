package app.payments

import domain.Result
import app.invoices.PaymentEntry
import domain.AppError

class InvoicePaymentResultHandler(private val viewModel: PaymentsViewModel) :
    (Result<AppError, List<PaymentEntry>>) -> Unit {
    override fun invoke(result: Result<AppError, List<PaymentEntry>>) {
        // Errors go to the error handler, success to the history handler; exactly one runs.
        result.fold(PaymentHistoryErrorHandler(viewModel), HistoryInvoicesHandler(viewModel))
    }

}
