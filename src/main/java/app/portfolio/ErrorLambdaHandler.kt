/*
 * Hands each AppError to the presenter's showError, with a retry built from the same presenter and
 * callback.
 */
package app.portfolio

import domain.AppError

class ErrorLambdaHandler(
    private val viewModel: CompensationPresenter,
    private val callback: (Double) -> Unit
) : (AppError) -> Unit {
    override operator fun invoke(appError: AppError) {
        viewModel.showError(appError, retryFunction = ErrorRetryLambda(viewModel, callback))
    }
}
