/*
 * Retry action that loads the customer again and routes the result through CheckoutLambda with the
 * orderInfo it was built with, not the view model's current one.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import order.model.OrderInfo

class OrderLauncher(
    private val viewModel: PaymentViewModel,
    private val orderInfo: OrderInfo?
) : () -> Unit {
    override fun invoke() {
        viewModel.getCustomerFromLocalUseCase.execute(
            viewModel.viewModelScope,
            null,
            CheckoutLambda(viewModel, orderInfo)
        )
    }
}
