/*
 * Retry action that calls the payments view model's loadInvoices.
 */
package app.payments

// Function reference to PaymentsViewModel.getInvoiceAndHistoryData
class ErrorRetryLambda(private val viewModel: PaymentsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadInvoices()
    }
}
