/*
 * When a payment-secret request fails, this resets state and shows the generic error text with
 * LoadPaymentSecretAction as the retry. Each failed retry therefore lands here again.
 */
package app.payment2

import be.undo.app.R

internal class PaymentSecretErrorHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        viewModel.resetState()
        viewModel.emitViewEffect(
            PaymentViewModel.ViewEffect.ShowError(
                viewModel.getStrings().getString(R.string.home_reminder_error_text),
                LoadPaymentSecretAction(viewModel)
            )
        )
    }
}
