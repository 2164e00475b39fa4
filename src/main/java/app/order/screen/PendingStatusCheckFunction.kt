package app.order.screen

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference bound to the view model, so calling it runs
 * startOrderProductPendingStatusChecking on that same instance.
 */
class PendingStatusCheckFunction(viewModel: FinalOrderSummaryViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    FinalOrderSummaryViewModel::class.java,
    "startOrderProductPendingStatusChecking",
    "startOrderProductPendingStatusChecking()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as FinalOrderSummaryViewModel).startOrderProductPendingStatusChecking()
    }
}
