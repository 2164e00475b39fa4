/*
 * Retry action that repeats the customer load from LoadOrders, without its already-loaded check,
 * and sends the result to OrderResultHandler.
 */
package app.alert.address

import androidx.lifecycle.viewModelScope

class LoadCustomerFunction(private val presenter: ConfirmShippingViewModel): () -> Unit {

    override fun invoke() {
        presenter.showLoading(false, false)
        presenter.customerRepository.run(presenter.viewModelScope, null, OrderResultHandler(presenter))
    }

}
