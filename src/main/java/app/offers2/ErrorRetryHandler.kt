/*
 * On an offer-load failure, this resets the state and shows the error, whose retry reloads offers
 * for the same number.
 */
package app.offers2

import domain.AppError

class ErrorRetryHandler(
    private val viewModel: OffersViewModel,
    private val number: String?,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.resetState()
        viewModel.handleError(error, RetryLoad(viewModel, number))
    }
}
