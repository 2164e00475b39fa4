/*
 * Receives the payment secret for one invoice, resets view model state and emits a
 * GoToPayInvoiceWebView effect. That effect carries the secret with the invoice number, date and
 * amount captured at construction.
 */
package app.payments

class InvoiceSecretHandler(
    private val viewModel: PaymentsViewModel,
    private val invoiceNumber: String,
    private val invoiceDate: String,
    private val amount: Double
) : (String) -> Unit {

    override fun invoke(invoiceSecret: String) = with(viewModel) {
        resetState()
        emitViewEffect(
            GoToPayInvoiceWebView(
                invoiceSecret = invoiceSecret,
                invoiceNumber = invoiceNumber,
                createdInvoiceDate = invoiceDate,
                invoiceAmount = amount
            )
        )
    }
}
