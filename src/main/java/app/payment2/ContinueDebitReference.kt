/*
 * Retry action that sets direct debit again by calling continueDebit on the view model.
 */
package app.payment2

class ContinueDebitReference(
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.continueDebit()
    }
}
