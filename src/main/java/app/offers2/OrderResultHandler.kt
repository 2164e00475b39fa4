/*
 * Splits a cart result: a failure goes to ErrorHandler and success goes to ClearStateHandler.
 */
package app.offers2

import domain.Result
import domain.AppError

class OrderResultHandler(
    private val viewModel: OffersViewModel,
) : (Result<AppError, Unit>) -> Unit {
    override fun invoke(it: Result<AppError, Unit>) {
        it.either(
            ErrorHandler(viewModel),
            ClearStateHandler(viewModel),
        )
    }
}
