/*
 * After wire transfer is set, this reloads the local customer for CheckoutLambda with the current
 * order info, then logs add-payment-info for wire transfer.
 */
package app.payment2

import app.usecases.customer.PaymentMethodType
import androidx.lifecycle.viewModelScope

internal class WireTransferSuccessHandler constructor(private val viewModel: PaymentViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // orderInfo is read here, before the customer load starts, and that value is what
        // CheckoutLambda receives.
        val orderInfo = viewModel.orderInfo
        viewModel.getCustomerFromLocalUseCase.execute(
            viewModel.viewModelScope, null, CheckoutLambda(viewModel,
                orderInfo
            )
        )
        viewModel.logAddPaymentInfo(
            PaymentMethodType.WTRANSFER
        )
    }
}
