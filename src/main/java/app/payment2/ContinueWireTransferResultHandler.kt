/*
 * Casts the incoming value to Result and dispatches it, sending failures to
 * WireTransferErrorHandler and successes to WireTransferSuccessHandler, the same routing
 * WireTransferResultHandler uses.
 */
package app.payment2

import domain.Result

internal class ContinueWireTransferResultHandler constructor(private val viewModel: PaymentViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*, *>
        result.handle(
            WireTransferErrorHandler(viewModel),
            success = WireTransferSuccessHandler(viewModel)
        )
    }
}
