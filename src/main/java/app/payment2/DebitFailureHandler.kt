/*
 * Shows a generic error when setting direct debit fails, without using the error's content; its
 * retry calls continueDebit through ContinueDebitReference.
 */
package app.payment2

import domain.AppError
import be.undo.app.R

class DebitFailureHandler(
    private val viewModel: PaymentViewModel
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.emitViewEffect(
            PaymentViewModel.ViewEffect.ShowError(
                message = viewModel.getStrings().getString(R.string.home_reminder_error_text),
                retryFunction = ContinueDebitReference(viewModel)
            )
        )
    }
}
