/*
 * When a switch to wire transfer fails, hides loading and shows a technical-problems dialog whose
 * confirm button retries the switch, then resets the toggle.
 */
package iban.webview

import be.undo.app.R
import domain.AppError

internal class PaymentChangeErrorHandler(private val viewModel: ChangePaymentMethodViewModel) : (AppError) -> Unit {
    override fun invoke(appError: AppError) {
        with(viewModel) {
            hideLoading()
            emitViewEffect(
                ShowDialogEffect(
                    title = strings.getString(R.string.opps),
                    message = strings.getString(R.string.technical_problems_error),
                    onConfirm = ChangeToWireTransferAction(this)
                )
            )
            // False puts the toggle back on direct debit, since the switch did not go through.
            postAction(UpdatePaymentMethodToggleState(false))
        }
    }
}
