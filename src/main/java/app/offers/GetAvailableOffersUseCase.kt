package app.offers

import api.AccountService
import app.mapping.ModelMappers
import app.offers2.RecyclerOffer
import y4.Result
import y4.UseCase

class GetAvailableOffersUseCase(
    private val repository: AccountService
) : UseCase<AvailableOffersParams, Result<List<RecyclerOffer>>>() {

    /**
     * Any exception from the service or the mapper becomes a Failure and is never thrown to the
     * caller.
     */
    override suspend fun run(params: AvailableOffersParams): Result<List<RecyclerOffer>> {
        return try {
            val response = repository.getOffers()
            // selectedOffer is passed through so the mapper can mark the matching item.
            val offerItems : List<RecyclerOffer> = ModelMappers.toOfferItems(params.selectedOffer, response.response)
            Result.Success(offerItems)
        } catch (e: Exception) {
            Result.Failure(mapError(e))
        }
    }
}
