/*
 * Shows loading and requests the payment secret again, sending the result to
 * PaymentSecretResultHandler. PaymentSecretErrorHandler uses this as its retry.
 */
package app.payment2

import androidx.lifecycle.viewModelScope

internal class LoadPaymentSecretAction constructor(private val viewModel: PaymentViewModel) :
    Function0<Unit> {

    override fun invoke() {
        viewModel.showLoading(true, false)
        viewModel.getPaymentSecretUseCase.execute(
            viewModel.viewModelScope, null, PaymentSecretResultHandler(
                viewModel
            )
        )
    }
}
