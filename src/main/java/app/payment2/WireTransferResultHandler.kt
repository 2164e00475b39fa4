/*
 * Routes the set-payment-method Result from ContinueWireTransferAction: failures go to
 * WireTransferErrorHandler and successes to WireTransferSuccessHandler.
 */
package app.payment2

import domain.Result

internal class WireTransferResultHandler constructor(private val viewModel: PaymentViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*, *>
        result.handle(
            WireTransferErrorHandler(viewModel),
            success = WireTransferSuccessHandler(viewModel)
        )
    }
}
