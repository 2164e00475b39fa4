/*
 * When setting the payment method fails, this resets state and shows the generic error with
 * ContinueWireTransferAction as the retry, which loops back here on another failure.
 */
package app.payment2

import be.undo.app.R

internal class WireTransferErrorHandler constructor(private val viewModel: PaymentViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        viewModel.resetState()
        viewModel.emitViewEffect(
            PaymentViewModel.ViewEffect.ShowError(
                viewModel.getStrings().getString(R.string.home_reminder_error_text),
                ContinueWireTransferAction(viewModel)
            )
        )
    }
}
