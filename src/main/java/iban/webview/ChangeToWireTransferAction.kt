/*
 * Shows loading, then asks the IBAN interactor, in the view model's scope, to set the method to
 * WTRANSFER; PaymentChangeResultHandler hides loading and reports either outcome.
 */
package iban.webview

import androidx.lifecycle.viewModelScope
import app.usecases.customer.SetPaymentMethodParams
import app.usecases.customer.PaymentMethodType

/** Retries switching the payment method to wire transfer. */
internal class ChangeToWireTransferAction(private val viewModel: ChangePaymentMethodViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.ibanInteractor(
            viewModel.viewModelScope,
            SetPaymentMethodParams(PaymentMethodType.WTRANSFER),
            PaymentChangeResultHandler(viewModel)
        )
    }
}
