package delivery

import api.PreferencesRepository
import api.SubscriptionService
import domain.Result
import domain.UseCase

/**
 * Starts delivery for each of the given order UUIDs, then clears the cached customer data.
 */
class StartDeliveryUseCase(
    private val tokenStore: PreferencesRepository,
    private val deliveryRepository: SubscriptionService
) : UseCase<StartDeliveryParams, Boolean>() {

    /**
     * Orders are started one at a time in list order; if one throws, later ones are not attempted
     * and the cache is not cleared.
     */
    override suspend fun run(params: StartDeliveryParams) = try {

        val token = tokenStore.getSessionToken().orEmpty()
        params.orderUuids.forEach { uuid -> deliveryRepository.startDelivery(token, uuid) }

        // Runs only after every startDelivery call has returned without throwing.
        tokenStore.clearCustomerCache()

        Result.Success(true)
    } catch (e: Exception) {
        Result.Failure(e.toAppError())
    }
}
