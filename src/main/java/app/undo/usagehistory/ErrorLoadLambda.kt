/*
 * Error callback that passes the AppError to handleError with no category and a lambda that
 * reloads the same period.
 */
package app.undo.usagehistory

import domain.AppError
import emission.EmissionPeriod

class ErrorLoadLambda(
    val viewModel: UsageHistoryViewModel,
    val request: EmissionPeriod
) :
    Function1<AppError, Unit> {
    override fun invoke(it: AppError) {
        viewModel.handleError(
            it, null
        ) { viewModel.loadUsage(request) }
    }

}
