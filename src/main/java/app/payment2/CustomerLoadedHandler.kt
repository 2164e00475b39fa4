/*
 * Handles a loaded CustomerSettings by copying the email and first and last names onto the view
 * model, then shows loading and requests the payment secret. PaymentSecretResultHandler turns that
 * secret into the payment URL.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import app.usecases.customer.CustomerSettings

internal class CustomerLoadedHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val customer = p1 as CustomerSettings
        val details = customer.customer.details
        // A null details or email becomes an empty string, so these fields never hold null.
        viewModel.email = details?.email?.value ?: ""
        // PaymentUrlHandler reads the names as fallbacks for the order's own personal data.
        viewModel.firstName = details?.customerDetails?.personalData?.firstName ?: ""
        viewModel.lastName = details?.customerDetails?.personalData?.lastName ?: ""
        viewModel.showLoading(true, false)
        // The use case takes null as its parameters and runs in viewModelScope.
        viewModel.getPaymentSecretUseCase.execute(
            viewModel.viewModelScope, null, PaymentSecretResultHandler(
                viewModel
            )
        )
    }
}
