/*
 * Folds a result so that failures go to PaymentCancelErrorHandler. On success it resets state,
 * clears the cart, then emits navigation to the available offers screen.
 */
package app.order.screen

import domain.Result

class InitResultHandler (
    private val viewModel: FinalOrderSummaryViewModel,
) : (Result<*, *>) -> Unit {
    override fun invoke(result: Result<*, *>) {
        result.fold(
            PaymentCancelErrorHandler(viewModel),
            {
                viewModel.resetState()
                viewModel.cart.clear()
                viewModel.emitViewEffect(GoToAvailableOffersScreen(viewModel.isRecurring))
            },
        )
    }
}
