/*
 * Fetches offers from the account service and converts the response into recycler items, passing
 * along the optional selected offer.
 */
package app.offers

import app.mapping.toOfferItems
import api.AccountService
import app.offers2.RecyclerOffer
import domain.Result
import domain.UseCase
import domain.AppError

class GetAvailableOffersUseCase(
    private val repository: AccountService
) : UseCase<AvailableOffersParams, List<RecyclerOffer>>() {

    override suspend fun run(params: AvailableOffersParams): Result<AppError, List<RecyclerOffer>> {
        return try {
            val response = repository.getOffers()
            val offerItems : List<RecyclerOffer> = response.response.toOfferItems(params.selectedOffer)
            Result.Success(offerItems)
        } catch (e: Exception) {
            // Exceptions from the fetch and from the mapping both end up here, so callers only
            // ever receive a Result.
            Result.Failure(toAppError(e))
        }
    }
}
