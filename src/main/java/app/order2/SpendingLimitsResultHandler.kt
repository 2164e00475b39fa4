package app.order2

import app.usecases.common.SpendingLimit
import domain.Result
import domain.AppError

/**
 * Routes the spending-limit result to the error handler or the loaded handler.
 */
class SpendingLimitsResultHandler(private val viewModel: SimOrderViewModel) :
    (Result<AppError, List<SpendingLimit>>) -> Unit {
    override fun invoke(result: Result<AppError, List<SpendingLimit>>) {
        result.fold(
            SpendingLimitsErrorHandler(viewModel),
            SpendingLimitsLoadedHandler(viewModel)
        )
    }
}
