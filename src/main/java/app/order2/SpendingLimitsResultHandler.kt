package app.order2

import app.usecases.common.SpendingLimit
import y4.Result

/**
 * Routes the spending-limit result to the error handler or the loaded handler.
 */
class SpendingLimitsResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<List<SpendingLimit>>) -> Unit {
    override fun invoke(result: Result<List<SpendingLimit>>) {
        result.fold(
            SpendingLimitsErrorHandler(viewModel),
            SpendingLimitsLoadedHandler(viewModel)
        )
    }
}
