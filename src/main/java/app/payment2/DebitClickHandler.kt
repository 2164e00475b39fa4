/*
 * Runs once direct debit has been set: it starts loading the customer with the view model's
 * current orderInfo, routes the result through CheckoutLambda and logs add_payment_info as direct
 * debit.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import app.usecases.customer.PaymentMethodType

class DebitClickHandler(
    private val viewModel: PaymentViewModel
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.getCustomerFromLocalUseCase.execute(
            viewModel.viewModelScope,
            null,
            CheckoutLambda(viewModel, viewModel.orderInfo)
        )
        viewModel.logAddPaymentInfo(PaymentMethodType.DDEBIT)
    }
}
