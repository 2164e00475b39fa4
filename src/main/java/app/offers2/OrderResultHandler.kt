package app.offers2

import core.Result

/**
 * Routes the cart result, errors to ErrorHandler and success to ClearStateHandler.
 */
class OrderResultHandler(
    private val viewModel: OffersViewModel,
) : (Result<Unit>) -> Unit {
    override fun invoke(it: Result<Unit>) {
        it.either(
            ErrorHandler(viewModel),
            ClearStateHandler(viewModel),
        )
    }
}
