/*
 * Re-sends a StartPayInvoice event for one invoice to the view model when invoked as a no-argument
 * action.
 */
package app.payments

class ConfirmPaymentAction(
    private val viewModel: PaymentsViewModel,
    private val invoiceNumber: String,
    private val invoiceDate: String,
    private val amount: Double
) : () -> Unit {
    override fun invoke() = viewModel.onViewEvent(StartPayInvoice(invoiceNumber, invoiceDate, amount))
}
