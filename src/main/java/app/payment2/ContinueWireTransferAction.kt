/*
 * Starts the wire-transfer payment path by showing loading, then running setPaymentMethodUseCase
 * in viewModelScope with wire-transfer params and routing its Result to WireTransferResultHandler.
 */
package app.payment2

import app.usecases.customer.PaymentMethodType
import app.usecases.customer.SetPaymentMethodParams
import androidx.lifecycle.viewModelScope

internal class ContinueWireTransferAction constructor(private val viewModel: PaymentViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.showLoading(true, true)
        viewModel.setPaymentMethodUseCase.execute(
            viewModel.viewModelScope,
            SetPaymentMethodParams(PaymentMethodType.WTRANSFER),
            WireTransferResultHandler(viewModel)
        )
    }
}
