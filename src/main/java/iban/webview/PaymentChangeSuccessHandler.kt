/*
 * Once the switch succeeds, hides loading, records wire transfer as the current method, opens the
 * success screen through ShowToastEffect and tracks the added payment info.
 */
package iban.webview

import be.undo.app.R
import com.ralrolix.undo.core.models.responses.common.PaymentMethod
import app.usecases.customer.PaymentMethodType

internal class PaymentChangeSuccessHandler(private val viewModel: ChangePaymentMethodViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        with(viewModel) {
            hideLoading()
            // Kept on the view model, so later logic sees wire transfer without fetching the
            // method again.
            paymentMethod = PaymentMethod.WTRANSFER
            emitViewEffect(ShowToastEffect(strings.getString(R.string.payments_successfully_changed_to_wire_transfer_title)))
            trackAddPaymentInfo(PaymentMethodType.WTRANSFER)
        }
    }
}
