/*
 * A no-argument callback that starts the view model's pending-status checking of the ordered
 * product.
 */
package app.order.screen

class PendingStatusCheckFunction(private val viewModel: FinalOrderSummaryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startOrderProductPendingStatusChecking()
    }
}
