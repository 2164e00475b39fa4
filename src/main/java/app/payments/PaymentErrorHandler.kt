/*
 * Passes a payment error to the view model's error handling, with a retry that re-sends
 * StartPayInvoice for the same invoice number, date and amount.
 */
package app.payments

import domain.AppError

class PaymentErrorHandler(
    private val viewModel: PaymentsViewModel,
    private val invoiceNumber: String,
    private val invoiceDate: String,
    private val amount: Double
) : (AppError) -> Unit {
    override fun invoke(error: AppError) = viewModel.handleError(
        error = error,
        retryLoad = ConfirmPaymentAction(
            viewModel = viewModel,
            invoiceNumber = invoiceNumber,
            invoiceDate = invoiceDate,
            amount = amount
        )
    )
}
