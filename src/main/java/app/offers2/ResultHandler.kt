/*
 * Routes an offer-load result. A failure goes to ErrorRetryHandler, which keeps the number for
 * retry, and a successful list goes to OffersLoadedHandler.
 */
package app.offers2

import domain.Result
import domain.AppError

class ResultHandler(
    private val viewModel: OffersViewModel,
    private val number: String?,
) : (Result<AppError, List<RecyclerOffer>>) -> Unit {
    override fun invoke(it: Result<AppError, List<RecyclerOffer>>) {
        it.either(
            ErrorRetryHandler(viewModel, number),
            OffersLoadedHandler(viewModel),
        )
    }
}
