package app.order.screen

import domain.Result

class InitResultHandler (
    private val viewModel: OrderViewModel,
) : (Result<*, *>) -> Unit {
    override fun invoke(result: Result<*, *>) {
        // Failure goes to ConfirmCallback; success resets state, clears the cart, then emits
        // ConfirmEvent.
        result.fold(
            ConfirmCallback(viewModel),
            {
                viewModel.resetState()
                viewModel.cart.clear()
                viewModel.emitViewEffect(ConfirmEvent(viewModel.isRecurring))
            },
        )
    }
}
